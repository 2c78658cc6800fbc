/*
 * Settings screen for squats, built directly on CountdownSettingsFragment2. It supplies only the
 * exercise type and the up, down and toggle titles from string resources.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.SquatsExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class SquatsCountdownFragment
        extends CountdownSettingsFragment2<SquatsExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_squats_speakUpAndDownCountdown);   }
	/**
	 * Every other behaviour of this screen lives in the base class, which uses this constant to
	 * identify the exercise.
	 */
	@Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_SQUATS; }
	@Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_squats_UpText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_squats_DownText); }
}
