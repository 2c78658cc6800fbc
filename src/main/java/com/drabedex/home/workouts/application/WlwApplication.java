/*
 * Application base class that, on creation, publishes itself as a static instance, builds a
 * LocalizedStrings from a Context wrapped with the app's chosen locale, and installs it as
 * AppHelper's default. It then sets up Firebase and the translation manager. On Android 8.0 and
 * later it also registers three notification channels. Subclasses hook in through
 * onLocalizerReady, which runs once the localizer is installed and before Firebase starts.
 */
package com.drabedex.home.workouts.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import app.translation.AppTranslationManager;
import app.locale.LocaleContextWrapper;
import app.helper.AppHelper;
import app.prefs.LocalizedStrings;
import app.res.ids2.ResourceIds;

import com.firebase.client.Firebase;

import java.util.Locale;

public class WlwApplication extends MultiDexApplication {

    /**
     * Set in onCreate and null until then.
     */
    public static WlwApplication instance;

    public LocalizedStrings localizer;

    static {
        // Runs once at class load, before any onCreate, enabling AppCompat vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Captured before the locale wrapper is built, then passed to the translation manager as
        // the default locale.
        Locale defaultLocale = Locale.getDefault();
        Context localeContext = LocaleContextWrapper.applyLocale(this, AppHelper.getLocale(this));

        localizer = new LocalizedStrings(localeContext);
        AppHelper.setDefault(localizer);
        onLocalizerReady(localizer);

        Firebase.setAndroidContext(this);
        AppTranslationManager.getInstance(localizer.getString(ResourceIds.cep_rzysrvogiqx_wgl), defaultLocale, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            String name = AppHelper.getString(ResourceIds.jl_zmbgkhmogiqxCjpnzct_Osrse, this);
            // Channel ids are fixed strings, so creating the channels on every start does not
            // duplicate them; the platform keeps one channel per id.
            NotificationChannel mChannel = new NotificationChannel("cxhw", name, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setBypassDnd(true);
            notificationManager.createNotificationChannel(mChannel);

            String name2 = AppHelper.getString(ResourceIds.jl_zmbgkhmogiqxCjpnzct_Rdwwadgb, this);
            NotificationChannel mChannel2 = new NotificationChannel("cxhw_Reminder", name2, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel2.setBypassDnd(true);
            notificationManager.createNotificationChannel(mChannel2);


            String name3 = AppHelper.getString(ResourceIds.jl_zmbgkhmogiqxCjpnzct_WnbybuvRkpcize, this);
            NotificationChannel mChannel3 = new NotificationChannel("cxhw_WorkoutRunning", name3, NotificationManager.IMPORTANCE_DEFAULT);
            // A null sound makes the running-workout channel silent, unlike the other two.
            mChannel3.setSound(null, null);
            mChannel3.setBypassDnd(true);
            notificationManager.createNotificationChannel(mChannel3);
        }
    }

    /**
     * Empty by default; onCreate calls it right after AppHelper's default localizer is set.
     */
    public void onLocalizerReady(LocalizedStrings localizer) {

    }
}
