// Stand-in for Play services' ConnectionResult (not served): why a client failed to connect.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class ConnectionResult {
    /** Play services are missing (what a test's e_2.fail(...) reports). */
    public static final int SERVICE_MISSING = 1;

    private final int code;
    private final PendingIntent resolution;
    private final String message;

    public ConnectionResult(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    /** Error code. */
    public int a() {
        return code;
    }

    /** Error message. */
    public String b() {
        return message;
    }

    /** Resolution, or null. */
    public PendingIntent c() {
        return resolution;
    }

    /** Whether there is a resolution. */
    public boolean d() {
        return resolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution != null) {
            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }

    @Override
    public String toString() {
        return "ConnectionResult{code=" + code + ", resolution=" + resolution + ", message=" + message + "}";
    }
}
