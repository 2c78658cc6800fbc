// Stand-in for MoPub's MoPubLog (not served): only the log levels the app picks.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        /**
         * Only DEBUG and NONE are here, whereas MoPub's enum also has INFO.
         */
        DEBUG, NONE
    }
}
