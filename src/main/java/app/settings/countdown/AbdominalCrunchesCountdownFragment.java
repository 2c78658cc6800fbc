/*
 * Countdown settings screen for abdominal crunches. It passes the spoken-toggle title, the up and
 * down stage titles (all read from string resources) and the exercise type to the generic
 * two-stage countdown settings base it extends, typed on the crunch exercise model.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.AbdominalCrunchesExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class AbdominalCrunchesCountdownFragment extends CountdownSettingsFragment2<AbdominalCrunchesExercise> implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public String getToggleTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_abdominalCrunches_speakUpAndDownCountdown);
    }

    @Override
    public String getFirstStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_abdominalCrunches_UpText);
    }

    @Override
    public String getSecondStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_abdominalCrunches_DownText);
    }

    @Override
    public WlwExerciseType getExerciseType() {
        // This is the same constant the factory uses to choose this fragment.
        return WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES;
    }
}
