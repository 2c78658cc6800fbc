/*
 * Sets up step-up onto chair as a four-stage countdown with all four defaults from string
 * resources, in the order right up, left up, right down, left down. It also overrides three speech
 * defaults.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of step-up onto chair exercise. Its player has no beeps or count, only the up and
 * down stage texts.
 */
public class StepUpOntoChairExercise extends FourStageCountdownExercise {
    public StepUpOntoChairExercise() {
    }

    public StepUpOntoChairExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_StepUpOntoChair);
    }

    /**
     * The sided exercises speak their stage texts instead of the count by default.
     */
    @Override
    public Boolean getDefaultSpeak123Countdown() {
        // Boxed to a non-null Boolean because the overridden method returns Boolean.
        return false;
    }

    @Override
    public boolean defaultSpeakTwoStageCountdown() {
        // A new instance therefore starts with the 1-2-3 count off and two-stage speech on.
        return true;
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_stepUpOntoChair_RightUpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_stepUpOntoChair_LeftUpText_defaultValue);
    }

    /**
     * The third stage uses the right-down text, so both up texts come before either down text; the
     * hook for it is named getThirdStageText2.
     */
    @Override
    public String getThirdStageText2() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_stepUpOntoChair_RightDownText_defaultValue);
    }

    @Override
    public String defaultFourthStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_stepUpOntoChair_LeftDownText_defaultValue);
    }

    @Override
    public boolean defaultSpeakAdditionalCountdown() {
        // Turns the additional countdown speech on for a new instance.
        return true;
    }
}
