/*
 * Settings screen for side lunges, built directly on CountdownSettingsFragment2. It has no third
 * stage selector and supplies just the exercise type and right and left titles from string
 * resources.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.SideLungesExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class SideLungesCountdownFragment
        extends CountdownSettingsFragment2<SideLungesExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
    // +--------------------------------------------------------------------------------------------+
    // | TEXTS
    // +--------------------------------------------------------------------------------------------+

    @Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_sidelunges_speakRightAndLeftCountdown);   }
    /**
     * This constant is the only exercise-specific value besides the titles, and the base class
     * relies on it.
     */
    @Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_SIDE_LUNGES; }
    @Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_sidelunges_RightText); }
    @Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_sidelunges_LeftText); }
}
