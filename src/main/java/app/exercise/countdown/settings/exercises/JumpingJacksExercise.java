/*
 * Names the jumping jacks exercise and uses the single-stage countdown settings of
 * CountdownExercise. It adds a prepare hook that delegates to the inherited reset, so a caller can
 * refresh the settings on an existing instance before each run.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of jumping jacks exercise.
 */
public class JumpingJacksExercise extends CountdownExercise {
    public JumpingJacksExercise() {
    }

    public JumpingJacksExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_JumpingJacks);
    }

    public void onFinish() {

    }

    /**
     * Reads the stored settings again before the exercise starts.
     */
    public void prepare() {
        reset();
    }
}
