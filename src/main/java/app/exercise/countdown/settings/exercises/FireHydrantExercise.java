/*
 * Gives the fire hydrant exercise its localized display name and the default up and down texts for
 * its two stages, all read through AppHelper. Stage storage, fallback to these defaults and the
 * voice-mode rules come from TwoStageCountdownExercise.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Fire hydrant exercise settings.
 */
public class FireHydrantExercise extends TwoStageCountdownExercise {
    public FireHydrantExercise() {
    }

    public FireHydrantExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_FireHydrant);
    }

    @Override
    public String defaultFirstStageText() {
        // getFirstStageText falls back to this only when the stored first stage text is null or
        // empty. The down text below plays the same role for the second stage.
        return AppHelper.getDefault()
                .getString(StringIds.exerciseCountdownSettings_fireHydrant_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault()
                .getString(StringIds.exerciseCountdownSettings_fireHydrant_DownText_defaultValue);
    }
}
