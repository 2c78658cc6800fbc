/*
 * Configures lunges as a three-stage exercise with right and left as the first two default texts
 * and a backward third stage. The spoken stage countdown defaults on and the 1-2-3 countdown
 * defaults off.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings for lunges exercise.
 */
public class LungesExercise extends ThreeStageExercise {
    public LungesExercise() {
    }

    public LungesExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_Lunges);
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
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_lunges_RightText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_lunges_LeftText_defaultValue);
    }

    @Override
    public String getThirdStageText2() {
        // Unlike the stage defaults, this uses the backward lunges exercise-name string rather
        // than a countdown-settings default text. It is returned on every call.
        return AppHelper.getDefault().getString(StringIds.exercises_LungesBackward);
    }
}
