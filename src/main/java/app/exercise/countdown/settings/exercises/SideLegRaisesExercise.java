/*
 * Sets up side leg raises as a two-stage countdown whose stages are the right and left sides, and
 * changes two speech defaults from those it inherits.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of side leg raises exercise.
 */
public class SideLegRaisesExercise extends TwoStageCountdownExercise {
    public SideLegRaisesExercise() {
    }

    public SideLegRaisesExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_SideLegRaises);
    }

    /**
     * The sided exercises speak their stage texts instead of the count by default.
     */
    @Override
    public Boolean getDefaultSpeak123Countdown() {
        // The return type is the boxed Boolean because the overridden method declares it; this
        // override never returns null.
        return false;
    }

    /**
     * Works together with the false above, so a new instance starts with two-stage speech on.
     */
    @Override
    public boolean defaultSpeakTwoStageCountdown() {
        return true;
    }

    /**
     * Right is stage one and left is stage two.
     */
    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_sidelegraises_RightText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_sidelegraises_LeftText_defaultValue);
    }
}
