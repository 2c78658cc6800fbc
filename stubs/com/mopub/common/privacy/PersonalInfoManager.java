// Stand-in for MoPub's PersonalInfoManager (not served): remembers that consent was granted.
package com.mopub.common.privacy;

public class PersonalInfoManager {
    public boolean consentGranted;

    public void grantConsent() {
        consentGranted = true;
    }
}
