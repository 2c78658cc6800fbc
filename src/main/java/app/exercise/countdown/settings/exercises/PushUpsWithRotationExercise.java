/*
 * Configures push-ups with rotation as a four-stage countdown. Its name and four default stage
 * texts come from string resources, numbered up, down, right and left. The rotation sound flag is
 * derived from an inherited setting rather than stored.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of push-ups with rotation: up and down, then the right and left rotation stages.
 */
public class PushUpsWithRotationExercise extends FourStageCountdownExercise {
    public PushUpsWithRotationExercise() {
    }

    public PushUpsWithRotationExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_PushUpsWithRotation);
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_pushUpsWithRotation_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_pushUpsWithRotation_DownText_defaultValue);
    }

    @Override
    public String getThirdStageText2() {
        // The third-stage default hook is named getThirdStageText2, unlike the default-prefixed
        // hooks of the other stages; here it returns the right rotation text.
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_pushUpsWithRotation_RightText_defaultValue);
    }

    @Override
    public String defaultFourthStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_pushUpsWithRotation_LeftText_defaultValue);
    }

    /**
     * The rotation stages are spoken with the additional countdown.
     */
    public boolean shouldPlayRotationSound() {
        // No field of its own backs this flag, so changing the additional countdown setting
        // changes it too.
        return getSpeakAdditionalCountdown();
    }
}
