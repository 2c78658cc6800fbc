/*
 * Gives burpees their name and four default stage texts from string resources, in the order squat,
 * thrust, push-up and jump. It also adds one stored flag that can override whether the stage texts
 * are spoken by default.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.SettingName;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of burpee exercise: squat, thrust, push-up and jump stages.
 */
public class BurpeeExercise extends FourStageCountdownExercise {
    /**
     * Set by the burpee challenge: speaks the stage texts unless two-stage speech was chosen
     * explicitly.
     */
    @SettingName(name = "useStageCountdown")
    public Boolean useStageCountdown;

    public BurpeeExercise() {
    }

    /**
     * Loads the stored settings, including useStageCountdown, from source.
     */
    public BurpeeExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_BurpeeSquatThrustPushUpJump);
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_burpee_SquatText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_burpee_ThrustText_defaultValue);
    }

    /**
     * The third stage text is supplied through getThirdStageText2, and the jump text fills the
     * fourth stage.
     */
    @Override
    public String getThirdStageText2() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_burpee_PushUpText_defaultValue);
    }

    @Override
    public String defaultFourthStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_burpee_JumpText_defaultValue);
    }

    @Override
    public boolean defaultSpeakTwoStageCountdown() {
        // Null keeps the inherited default, while a stored true or false replaces it. For example,
        // a stored false turns off spoken stages even where the parent's default is on.
        return useStageCountdown != null ? useStageCountdown : super.defaultSpeakTwoStageCountdown();
    }
}
