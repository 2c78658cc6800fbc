/*
 * Tells the listener whether an ad consent form is needed. If the consent SDK's preferences
 * already hold a consent string, it answers at once from the cached ConsentInformation. Otherwise
 * it requests a consent info update for the publisher ID stored in resources, and
 * ConsentUpdateAdapter reports the answer. Any exception answers true.
 */
package com.drabedex.home.workouts.free;

import android.content.Context;

import app.ads.ConsentUpdateAdapter;
import app.events.Listener;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;

import com.drabedex.home.workouts.application.AdsConsent;
import com.google.ads.consent.ConsentInformation;

public class AdsConsentFree extends AdsConsent {

    @Override
    public void requestConsent(final Context context, final Listener<Boolean> listener) {
        final String publisherId = AppHelper.getString2(ResourceIds.csMazIb, context);
        final Listener<Boolean> listener2 = new Listener<Boolean>() {

            @Override
            public void accept(Boolean bool) {
                listener.accept(bool);
            }
        };
        try {
            final ConsentInformation instance = ConsentInformation.getInstance(context);
            // Mode 0 is MODE_PRIVATE; the presence of the "consent_string" key decides between the
            // cached answer and a network update.
            if (context.getSharedPreferences("mobileads_consent", 0).contains("consent_string")) {
                listener2.accept(Boolean.valueOf(instance.e()));
            } else {
                instance.requestConsentInfoUpdate(new String[]{publisherId}, new ConsentUpdateAdapter(instance, listener2));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller receives true, so it shows the consent form.
            listener2.accept(Boolean.valueOf(true));
        }
    }
}
