/*
 * Settings screen for the squat thrust jump, on the three-stage countdown screen. Each of its
 * three stages and the toggle get a title from a string resource, and the base classes do the
 * rest.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.SquatThrustJumpExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class SquatThrustJumpCountdownFragment
        extends BaseThreeStageCountdownFragment<SquatThrustJumpExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_squatthrustjump_speakUpAndDownCountdown);   }
	@Override public String getThirdStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_squatthrustjump_JumpText);   }
	/**
	 * The three-stage base reads the data column codes for this type and throws if fewer than four
	 * are defined, since index 3 keys the third stage selector.
	 */
	@Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP; }
	@Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_squatthrustjump_SquatText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_squatthrustjump_ThrustText); }
}
