/*
 * Names the knee tuck jumps exercise with a localized string and leaves every other countdown
 * setting and default as CountdownExercise defines it.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Knee tuck jumps exercise settings.
 */
public class KneeTuckJumpsExercise extends CountdownExercise {
    public KneeTuckJumpsExercise() {
    }

    public KneeTuckJumpsExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_KneeTuckJumps);
    }
}
