// Stand-in for FirebaseApp (not served): the default app of the running application and its
// components (only remote config, b.e.d.r.k).
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import b.e.d.r.k;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        components.put(k.class, new k(context));
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            // Made on the first call from the running application, whereas Firebase throws unless
            // the default app was already initialised.
            Application application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized: no application is running.");
            }
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    /** The component of the type. */
    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
