/*
 * Sends billing messages to the Android log at warning level.
 */
package app.billing;

import android.util.Log;

/**
 * Writes the billing security messages to the system log.
 */
public class BillingLogger {

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
