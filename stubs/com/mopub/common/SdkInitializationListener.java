// Stand-in for MoPub's SdkInitializationListener (not served).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
