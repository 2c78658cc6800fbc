/*
 * Settings screen for lying side leg raises, built directly on CountdownSettingsFragment2. It only
 * returns the exercise type and three titles, each read from a string resource with getString.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.LyingSideLegRaisesExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class LyingSideLegRaisesCountdownFragment
		extends CountdownSettingsFragment2<LyingSideLegRaisesExercise>
		implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_buttBridgeSingleLeg_speakUpAndDownCountdown);   }
	/**
	 * The base class relies on this constant for everything that differs by exercise, apart from
	 * the titles returned here.
	 */
	@Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES; }
	@Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_buttBridgeSingleLeg_UpText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_buttBridgeSingleLeg_DownText); }
}
