/*
 * Supplies the single-leg butt bridge's name and its default up and down stage texts from string
 * resources. Unlike DonkeyKickExercise, it keeps the inherited spoken-count default.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of single-leg butt bridge exercise.
 */
public class ButtBridgeSingleLegExercise extends TwoStageCountdownExercise {
    public ButtBridgeSingleLegExercise() {
    }

    /**
     * Loads the stored settings from source.
     */
    public ButtBridgeSingleLegExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_ButtBridgeSingleLeg);
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_buttBridgeSingleLeg_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_buttBridgeSingleLeg_DownText_defaultValue);
    }
}
