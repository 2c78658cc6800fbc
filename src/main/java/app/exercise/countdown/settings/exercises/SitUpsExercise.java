/*
 * Names the sit-ups exercise and gives TwoStageCountdownExercise its two default stage texts, up
 * first and down second, all read from string resources on each call.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of sit-ups exercise.
 */
public class SitUpsExercise extends TwoStageCountdownExercise {
    public SitUpsExercise() {
    }

    public SitUpsExercise(PropertyProvider<? extends Property> source) {
        // Hands the property provider to the base class unchanged; no setting is read here.
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_SitUps);
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_sitUps_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_sitUps_DownText_defaultValue);
    }
}
