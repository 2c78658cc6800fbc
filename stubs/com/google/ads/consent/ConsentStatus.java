// Stand-in for the Google ads consent SDK's ConsentStatus (not served).
package com.google.ads.consent;

public enum ConsentStatus {
    /**
     * Only UNKNOWN exists here, whereas the SDK's enum also has PERSONALIZED and NON_PERSONALIZED.
     */
    UNKNOWN
}
