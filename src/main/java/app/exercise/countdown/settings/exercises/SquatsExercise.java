/*
 * Names the squats exercise and supplies its two default stage texts for
 * TwoStageCountdownExercise, the up text as stage one and the down text as stage two.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of squats exercise.
 */
public class SquatsExercise extends TwoStageCountdownExercise {
    public SquatsExercise() {
    }

    public SquatsExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        // Read through AppHelper's default instance on each call rather than stored in a field.
        return AppHelper.getDefault().getString(StringIds.exercises_Squats);
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_squats_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_squats_DownText_defaultValue);
    }
}
