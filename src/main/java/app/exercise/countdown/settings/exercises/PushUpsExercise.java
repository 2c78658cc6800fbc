/*
 * Names the push-ups exercise and fills the two stage-text defaults of TwoStageCountdownExercise
 * with up and down strings; the provider constructor only forwards its source.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of push-ups exercise.
 */
public class PushUpsExercise extends TwoStageCountdownExercise {
    public PushUpsExercise() {
    }

    public PushUpsExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_PushUps);
    }

    @Override
    public String defaultFirstStageText() {
        // Up is stage one and down is stage two; each call fetches the string again through
        // AppHelper's default instance rather than keeping it in a field.
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_pushUps_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_pushUps_DownText_defaultValue);
    }
}
