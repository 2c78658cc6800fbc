// Stand-in for the legacy Firebase 2.x client (not served; a cloud database that is not rebuilt):
// only the application context it is given.
package com.firebase.client;

import android.content.Context;

public class Firebase {
    private static Context androidContext;

    public static synchronized void setAndroidContext(Context context) {
        androidContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
