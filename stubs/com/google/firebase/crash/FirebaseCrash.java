// Stand-in for Firebase Crash (not served): reports go to the Android log.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    /** Reports a caught exception. */
    public static void a(Throwable throwable) {
        Log.w("FirebaseCrash", throwable);
    }
}
