/*
 * Resolves resource strings through a localizer backed by one shared decryptor, and also carries a
 * context plus component classes and callbacks that other code sets after construction.
 */
package app.prefs;

import android.content.Context;

import app.ads.WorkoutHelper;
import app.fragment.factory.FragmentFactory;
import app.main.AnalyticsTracker;
import app.strings.StringLocalizer;
import crypto.aes.AesDecryptor;

public class LocalizedStrings implements PreferenceSource, app.context.AppContextProvider {
    public final StringLocalizer stringCache;
    public Context context;
    public FragmentFactory config;
    public Class<?> serviceClass;
    public Class<?> activityClass;
    public Class<?> receiverClass;
    public AnalyticsTracker analyticsTracker;
    public String reminderAction;

    public LocalizedStrings(Context context) {
        this.context = context;
        // The decryptor is built once and kept in a static field on WorkoutHelper, so each later
        // instance reuses that same object.
        if (WorkoutHelper.cachedHelper == null) {
            WorkoutHelper.cachedHelper = new AesDecryptor("djktfueggzroflzd");
        }
        stringCache = new StringLocalizer(WorkoutHelper.cachedHelper);
    }

    public void setConfig(FragmentFactory config) {
        this.config = config;
    }

    public void setServiceClass(Class<?> cls) {
        serviceClass = cls;
    }

    public void setScreenClass(Class<?> cls) {
        activityClass = cls;
    }

    public void setReceiverClass(Class<?> cls) {
        receiverClass = cls;
    }

    public void setListener(AnalyticsTracker listener) {
        this.analyticsTracker = listener;
    }

    /**
     * The tag is stored as reminderAction.
     */
    public void setTag(String tag) {
        this.reminderAction = tag;
    }

    /**
     * Returns the application context of the stored context, whatever kind of context the
     * constructor received.
     */
    public Context getAppContext() {
        return context.getApplicationContext();
    }


    @Override
    public String getString(int resourceId) {
        // Each lookup passes the stored context along with the resource id to the localizer.
        return stringCache.getString(resourceId, context);
    }
}
