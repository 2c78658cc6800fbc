/*
 * Settings screen for lunges on the three-stage countdown screen. The first two titles come from
 * lunges countdown strings, and the third stage title reuses a general exercise-name resource.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.LungesExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class LungesCountdownFragment
        extends BaseThreeStageCountdownFragment<LungesExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_lunges_speakRightAndLeftCountdown);   }
	@Override public String getThirdStageTitle() { return getString(ResourceIds.exercises_LungesBackward);   }
	/**
	 * The base initViews looks up data column codes for this type and needs at least four, since
	 * the third stage selector is keyed by index 3.
	 */
	@Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_LUNGES; }
	@Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_lunges_RightText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_lunges_LeftText); }
}
