/*
 * Settings screen for the jack push climb exercise. It reuses the three-stage countdown screen and
 * only supplies the exercise type and the stage and toggle titles, each read from a string
 * resource with getString.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.JackPushClimbExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class JackPushClimbCountdownFragment
        extends BaseThreeStageCountdownFragment<JackPushClimbExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

    @Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_jackpushclimb_speakUpAndDownCountdown);   }
    @Override public String getThirdStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_jackpushclimb_ClimbText);   }
    /**
     * The base initViews passes this type to WorkoutHelper.getExerciseDataColumns and throws
     * unless at least four codes come back, because the third stage selector reads index 3.
     */
    @Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB; }
    @Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_jackpushclimb_JackText); }
    @Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_jackpushclimb_PushText); }
}
