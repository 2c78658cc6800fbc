/*
 * Settings screen for jumping lunges, built directly on CountdownSettingsFragment2. It has only
 * the two stages titled here and no third stage selector, and each title is a string resource read
 * with getString.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.JumpingLungesExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class JumpingLungesCountdownFragment
        extends CountdownSettingsFragment2<JumpingLungesExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_jumpinglunges_speakRightAndLeftCountdown);   }
	@Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_JUMPING_LUNGES; }
	/**
	 * getString needs the fragment to be attached to a context, so these titles can only be read
	 * while it is attached.
	 */
	@Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_jumpinglunges_RightText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_jumpinglunges_LeftText); }
}
