/*
 * Settings screen for sit-ups, built directly on CountdownSettingsFragment2. It only returns the
 * exercise type and the up, down and toggle titles, each read from a string resource.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.SitUpsExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class SitUpsCountdownFragment
        extends CountdownSettingsFragment2<SitUpsExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_sitUps_speakUpAndDownCountdown);   }
	@Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_SIT_UPS; }
	/**
	 * getString only works while the fragment is attached, so these titles must not be requested
	 * before that.
	 */
	@Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_sitUps_UpText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_sitUps_DownText); }
}
