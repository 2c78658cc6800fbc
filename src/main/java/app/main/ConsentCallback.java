/*
 * Receives the ad-consent request result and either shows the consent form or lets the activity
 * continue.
 */
package app.main;

import app.events.Listener;

import com.drabedex.utils.system.android.eula.ads.AdsConsent;

public class ConsentCallback implements Listener {
	public final ConsentActivity activity;
	public final AdsConsent      consent;

	public ConsentCallback(ConsentActivity activity, AdsConsent consent) {
		this.activity = activity;
		this.consent = consent;
	}

	@Override
	public void accept(Object data) {
		if ((Boolean) data && activity.showAdsConsent()) {
			consent.showConsentForm(activity);
		} else {
			activity.proceed();
		}
	}
}
