/*
 * Supplies the free build's activity classes: MoPubBaseActivity as the main activity and
 * MoPubMainActivity as the translation activity.
 */
package com.drabedex.home.workouts.free;

import app.main.BaseWorkoutActivity;

public class FreeActivityClasses extends BaseWorkoutActivity {

    @Override
    public Class<?> getMainActivityClass() {
        return MoPubBaseActivity.class;
    }

    @Override
    public Class<?> getTranslationActivityClass() {
        return MoPubMainActivity.class;
    }
}
