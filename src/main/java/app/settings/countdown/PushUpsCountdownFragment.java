/*
 * Settings screen for push-ups, built directly on CountdownSettingsFragment2. It only provides the
 * exercise type and the two stage titles and toggle title as string resources.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.PushUpsExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class PushUpsCountdownFragment
        extends CountdownSettingsFragment2<PushUpsExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_pushUps_speakUpAndDownCountdown);   }
	@Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_PUSH_UPS; }
	/**
	 * getString requires an attached fragment, so these titles are only valid while the fragment
	 * has a context.
	 */
	@Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_pushUps_UpText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_pushUps_DownText); }
}
