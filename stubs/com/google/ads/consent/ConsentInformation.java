// Stand-in for the Google ads consent SDK's ConsentInformation (not served): with no consent
// server it learns nothing, so the status stays UNKNOWN and the user's location counts as unknown.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** True while the request location is in the EEA or unknown, which it always is here. */
    public boolean e() {
        return true;
    }

    /**
     * Publisher ids are ignored and no request is made, so onFailedToUpdateConsentInfo is never
     * called.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
            }
        });
    }
}
