/*
 * Turns consent-update outcomes into one boolean for the held Listener. On success it forwards
 * information.e(), read when the callback fires rather than taken from the status argument. On
 * failure it forwards true and drops the message.
 */
package app.ads;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import app.events.Listener;

public final class ConsentUpdateAdapter implements ConsentInfoUpdateListener {
	
	public final ConsentInformation information;
	
	public final Listener callback;
	
	public ConsentUpdateAdapter(ConsentInformation information, Listener callback) {
		this.information = information;
		this.callback = callback;
	}
	
	@Override
	public void onConsentInfoUpdated(ConsentStatus status) {
		boolean consentGranted = information.e();
		callback.accept(consentGranted);
	}
	
	@Override
	public void onFailedToUpdateConsentInfo(String s) {
		callback.accept(true);
	}
}
