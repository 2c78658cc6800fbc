/*
 * Countdown settings screen for burpees, built on a four-stage base. It returns a toggle title and
 * four stage titles from string resources, ordered squat, thrust, push-up and jump, together with
 * the exercise type.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.BurpeeExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class BurpeeCountdownFragment extends BaseFourStageCountdownFragment<BurpeeExercise> implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public String getToggleTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_burpee_speakUpAndDownCountdown);
    }

    @Override
    public String getFirstStageTitle() {
        // The stage order here, first to fourth, is the order in which the titles are returned to
        // the base.
        return getString(ResourceIds.exerciseCountdownSettings_burpee_SquatText);
    }

    @Override
    public String getSecondStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_burpee_ThrustText);
    }

    @Override
    public String getThirdStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_burpee_PushUpText);
    }

    @Override
    public String getFourthStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_burpee_JumpText);
    }

    @Override
    public WlwExerciseType getExerciseType() {
        return WlwExerciseType.EXERCISE_BURPEE;
    }

    /**
     * The additional countdown option gets a literal empty title instead of a string resource,
     * unlike the toggle and the stages.
     */
    @Override
    public String getSpeakAdditionalCountdownTitle() {
        return "";
    }
}
