/*
 * Gives leg raises a localized name and default up and down texts for its two stages.
 * TwoStageCountdownExercise returns a stored stage text instead whenever one is non-empty.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Leg raises exercise settings.
 */
public class LegRaisesExercise extends TwoStageCountdownExercise {
    public LegRaisesExercise() {
    }

    public LegRaisesExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_LegRaises);
    }

    @Override
    public String defaultFirstStageText() {
        // The up text is the first stage and the down text the second. Swapping these resources
        // swaps the order in which the stages are presented.
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_legraises_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_legraises_DownText_defaultValue);
    }
}
