/*
 * Gives lying side leg raises a localized name and two-stage defaults. The spoken stage countdown
 * is on and the 1-2-3 countdown is off, so with sound and count modes off the stage texts are
 * spoken.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of lying side leg raises exercise.
 */
public class LyingSideLegRaisesExercise extends TwoStageCountdownExercise {
    public LyingSideLegRaisesExercise() {
    }

    public LyingSideLegRaisesExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_LyingSideLegRaises);
    }

    @Override
    public Boolean getDefaultSpeak123Countdown() {
        return false;
    }

    @Override
    public boolean defaultSpeakTwoStageCountdown() {
        return true;
    }

    @Override
    public String defaultFirstStageText() {
        // Both default stage texts are read from the butt bridge up and down resources. Changing
        // those resources changes this exercise's defaults as well.
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_buttBridge_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_buttBridge_DownText_defaultValue);
    }
}
