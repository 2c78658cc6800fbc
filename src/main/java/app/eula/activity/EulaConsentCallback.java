/*
 * Consent callback for EulaActivity: a true argument, the under-age-in-EU flag, shows the consent
 * form over the activity and stops; false proceeds. The argument must be a Boolean for the cast.
 */
package app.eula.activity;

import app.events.Listener;

import com.drabedex.utils.system.android.eula.ads.AdsConsent;

@SuppressWarnings("all")
public class EulaConsentCallback implements Listener
{
    public final EulaActivity activity;
    public final AdsConsent consent;

    public EulaConsentCallback(EulaActivity activity, AdsConsent consent)
    {
        this.activity = activity;
        this.consent = consent;
    }

    @Override
    public void accept(Object isUnderAgeInEuLocation) {
        if((Boolean) isUnderAgeInEuLocation){
            consent.showConsentForm(activity);
            return;
        }
        activity.proceed();
    }
}
