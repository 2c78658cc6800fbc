/*
 * Names the wall-sit exercise with a localized string from AppHelper. All other countdown settings
 * come unchanged from CountdownExercise.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of wall-sit exercise.
 */
public class WallSitExercise extends CountdownExercise {
    public WallSitExercise() {
    }

    public WallSitExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_WallSit);
    }
}
