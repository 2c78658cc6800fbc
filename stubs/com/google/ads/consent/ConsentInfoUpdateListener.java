// Stand-in for the Google ads consent SDK's ConsentInfoUpdateListener (not served).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus status);

    void onFailedToUpdateConsentInfo(String reason);
}
