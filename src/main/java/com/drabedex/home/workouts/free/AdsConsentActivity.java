/*
 * Consent gate for the free build. It names the setup and main activity classes and opens
 * IapActivity for a result under request code 1235. When that screen returns, the activity either
 * proceeds at once or asks AdsConsent whether to show a consent form, and otherwise starts the
 * main activity. A new BillingManager is created in every onResume and destroyed in onPause, so
 * getBillingManager returns null while the activity is paused.
 */
package com.drabedex.home.workouts.free;

import android.content.Intent;

import app.events.Listener;
import app.config.ConfigLoader;
import app.billing.iap.BillingManager;
import app.billing.iap.BillingProvider;
import app.main.ConsentActivity;
import app.prefs.EndpointBuilder;
import app.purchase.PurchaseStateHandler;

import com.drabedex.utils.system.android.eula.ads.AdsConsent;

public class AdsConsentActivity extends ConsentActivity implements BillingProvider {

    public BillingManager consentHelper;

    @Override
    public Class<?> getSetupClass() {
        return FreeActivityClasses.class;
    }

    @Override
    public Class<?> getMainClass() {
        return MoPubBaseActivity.class;
    }

    @Override
    public Class<?> getAlternateMainClass() {
        return MoPubMainActivity.class;
    }

    @Override
    public void openIapScreen() {
        // The request code 1235 must match the check in onActivityResult.
        startActivityForResult(new Intent(this, IapActivity.class), 1235);
    }

    @Override
    public BillingManager getBillingManager() {
        return consentHelper;
    }

    @Override
    public void onActivityResult(int i, int result, Intent intent) {
        super.onActivityResult(i, result, intent);
        if (i == 1235) {
            // Only result code 1 skips the consent check; a cancel (0) or RESULT_OK (-1) goes on
            // to request consent.
            if (result == 1) {
                proceed();
                return;
            }

            final AdsConsent consent = ConfigLoader.getConfig(this, AdsConsent.class);
            consent.requestConsent(this, new Listener<Boolean>() {
                @Override
                public void accept(Boolean bool) {
                    // True from requestConsent shows the consent form; false starts the main
                    // activity directly.
                    if (bool.booleanValue()) {
                        consent.showConsentForm(AdsConsentActivity.this);
                    } else {
                        startMainActivity();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers an onPause that runs before any onResume has created the manager.
        if (consentHelper != null) {
            consentHelper.destroy();
        }
        consentHelper = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        EndpointBuilder builder=new EndpointBuilder();
        consentHelper = new BillingManager(this, builder.buildEndpoint(this), new PurchaseStateHandler(this));
    }
}
