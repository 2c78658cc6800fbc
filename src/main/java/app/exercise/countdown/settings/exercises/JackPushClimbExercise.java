/*
 * Configures jack-push-climb as a three-stage exercise. Jack and push are the default texts of the
 * first two stages, and climb is the third-stage text. Its defaults turn the spoken stage
 * countdown on and the 1-2-3 countdown off.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of jack-push-climb exercise.
 */
public class JackPushClimbExercise extends ThreeStageExercise {
    public JackPushClimbExercise() {
    }

    public JackPushClimbExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_JackPushClimb);
    }

    @Override
    public boolean defaultSpeakTwoStageCountdown() {
        return true;
    }

    @Override
    public Boolean getDefaultSpeak123Countdown() {
        return false;
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault()
                .getString(StringIds.exerciseCountdownSettings_jackpushclimb_JackText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault()
                .getString(StringIds.exerciseCountdownSettings_jackpushclimb_PushText_defaultValue);
    }

    @Override
    public String getThirdStageText2() {
        return AppHelper.getDefault()
                .getString(StringIds.exerciseCountdownSettings_jackpushclimb_ClimbText_defaultValue);
    }
}
