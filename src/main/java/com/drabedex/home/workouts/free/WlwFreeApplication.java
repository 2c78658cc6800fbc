/*
 * Application class for the free build. When the localized strings are ready, it configures them
 * with a fragment factory, AdsConsentActivity as the screen class, an analytics listener, the
 * reminder action tag, and the free service and receiver classes.
 */
package com.drabedex.home.workouts.free;

import app.main.AnalyticsTracker;
import app.fragment.factory.FragmentFactory;
import app.prefs.LocalizedStrings;

import com.drabedex.home.workouts.HomeWorkoutsApp;
import com.drabedex.home.workouts.free.service.FreeBaseService;
import com.drabedex.home.workouts.free.service.FreeWorkoutService;

public class WlwFreeApplication extends HomeWorkoutsApp {

    @Override
    public void onLocalizerReady(LocalizedStrings localizedStrings) {
        localizedStrings.setConfig(new FragmentFactory());
        localizedStrings.setScreenClass(AdsConsentActivity.class);
        localizedStrings.setListener(new AnalyticsTracker(this));
        // Any component that sends or receives this reminder action must use this exact string.
        localizedStrings.setTag("com.drabedex.home.workouts.free.ACTION_SHOW_REMINDER");
        localizedStrings.setServiceClass(FreeWorkoutService.class);
        localizedStrings.setReceiverClass(FreeBaseService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
