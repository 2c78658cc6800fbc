/*
 * Settings screen for triceps dips on a chair, built directly on CountdownSettingsFragment2. It
 * supplies only the exercise type and the up, down and toggle titles, all from string resources.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.TricepsDipOnChairExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class TricepsDipOnChairCountdownFragment
        extends CountdownSettingsFragment2<TricepsDipOnChairExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_tricepsdiponchair_speakUpAndDownCountdown);   }
	@Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_TRICEPS_DIP_ON_CHAIR; }
	/**
	 * getString needs an attached fragment, so these titles are read only while the fragment has a
	 * context.
	 */
	@Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_tricepsdiponchair_UpText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_tricepsdiponchair_DownText); }
}
