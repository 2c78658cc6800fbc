/*
 * Gives triceps dip on chair a localized name and default up and down texts for its two stages.
 * The stage getters of TwoStageCountdownExercise prefer any non-empty stored text over these.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Triceps dip on chair exercise settings.
 */
public class TricepsDipOnChairExercise extends TwoStageCountdownExercise {
    public TricepsDipOnChairExercise() {
    }

    public TricepsDipOnChairExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_TricepsDipOnChair);
    }

    @Override
    public String defaultFirstStageText() {
        // Reached through getFirstStageText only when the stored first stage text is null or
        // empty. The down text below covers the second stage.
        return AppHelper.getDefault()
                .getString(StringIds.exerciseCountdownSettings_tricepsdiponchair_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault()
                .getString(StringIds.exerciseCountdownSettings_tricepsdiponchair_DownText_defaultValue);
    }
}
