/*
 * Supplies the butt bridge's display name and its default up and down stage texts to the two-stage
 * countdown settings, reading them from string resources; all other behavior is inherited.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of butt bridge exercise.
 */
public class ButtBridgeExercise extends TwoStageCountdownExercise {
    public ButtBridgeExercise() {
    }

    /**
     * Loads the stored settings from source.
     */
    public ButtBridgeExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_ButtBridge);
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_buttBridge_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_buttBridge_DownText_defaultValue);
    }
}
