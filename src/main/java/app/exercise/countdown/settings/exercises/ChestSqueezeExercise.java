/*
 * Gives chest squeezes only a display name from string resources; the beep, spoken-count and leg
 * settings come unchanged from CountdownExercise.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of chest squeeze exercise. Plain countdown exercise with no stage texts.
 */
public class ChestSqueezeExercise extends CountdownExercise {
    public ChestSqueezeExercise() {
    }

    public ChestSqueezeExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_ChestSqueeze);
    }
}
