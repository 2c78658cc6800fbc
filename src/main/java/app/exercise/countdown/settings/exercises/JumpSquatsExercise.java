/*
 * Names the jump squats exercise and turns its 1-2-3 countdown default on. All other countdown
 * settings come from CountdownExercise.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of jump squats exercise.
 */
public class JumpSquatsExercise extends CountdownExercise {
    public JumpSquatsExercise() {
    }

    public JumpSquatsExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_JumpSquats);
    }

    @Override
    public Boolean getDefaultSpeak123Countdown() {
        return true;
    }
}
