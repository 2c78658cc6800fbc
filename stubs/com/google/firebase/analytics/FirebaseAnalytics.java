// Stand-in for Firebase Analytics (not served): logged events are kept in memory, in events. The
// app also logs an event with a single string value, so that form is here too.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        // Copies params so later edits don't change the kept event, and uploads nothing, as
        // Firebase Analytics would.
        events.add(new Pair<>(name, params != null ? new Bundle(params) : null));
    }

    /** Logs an event with one value, kept under "value". */
    public void logEvent(String name, String value) {
        Bundle params = new Bundle();
        params.putString("value", value);
        logEvent(name, params);
    }
}
