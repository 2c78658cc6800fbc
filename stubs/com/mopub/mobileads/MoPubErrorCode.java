// Stand-in for MoPub's MoPubErrorCode (not served): the stand-in ads only ever report these.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * Only these two codes are here, whereas MoPub's enum has many more.
     */
    NO_FILL, VIDEO_NOT_AVAILABLE
}
