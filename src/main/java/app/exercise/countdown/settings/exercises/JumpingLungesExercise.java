/*
 * Configures jumping lunges as a two-stage exercise whose default stage texts are right, then
 * left. The spoken stage countdown defaults on and the 1-2-3 countdown defaults off. setUp
 * delegates to the inherited reset.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of jumping lunges exercise.
 */
public class JumpingLungesExercise extends TwoStageCountdownExercise {
    public JumpingLungesExercise() {
    }

    public JumpingLungesExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_JumpingLunges);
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
        // Used only through getFirstStageText when the stored first text is null or empty. The
        // left text below serves the second stage the same way.
        return AppHelper.getDefault()
                .getString(StringIds.exerciseCountdownSettings_jumpinglunges_RightText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault()
                .getString(StringIds.exerciseCountdownSettings_jumpinglunges_LeftText_defaultValue);
    }

    public void onSetComplete() {

    }

    /**
     * Reads the stored settings again before the exercise starts.
     */
    public void setUp() {
        reset();
    }
}
