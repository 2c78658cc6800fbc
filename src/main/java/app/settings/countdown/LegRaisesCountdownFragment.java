/*
 * Settings screen for leg raises, built directly on CountdownSettingsFragment2. It supplies only
 * the exercise type, the two stage titles and the countdown toggle title, all from string
 * resources.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.LegRaisesExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class LegRaisesCountdownFragment
        extends CountdownSettingsFragment2<LegRaisesExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_legraises_speakUpAndDownCountdown);   }
	/**
	 * Every other setting on this screen comes from the base class, which uses this constant to
	 * identify the exercise.
	 */
	@Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_LEG_RAISES; }
	@Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_legraises_UpText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_legraises_DownText); }
}
