/*
 * Supplies the crunch exercise's display name and its default up and down stage texts to the
 * two-stage countdown settings, reading each one from string resources through AppHelper's default
 * instance.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of abdominal crunches exercise.
 */
public class AbdominalCrunchesExercise extends TwoStageCountdownExercise {
    public AbdominalCrunchesExercise() {
    }

    /**
     * Loads the stored settings from source through the inherited binder.
     */
    public AbdominalCrunchesExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_AbdominalCrunches);
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_abdominalCrunches_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_abdominalCrunches_DownText_defaultValue);
    }
}
