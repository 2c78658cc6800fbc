/*
 * Countdown settings screen for the fire hydrant. It passes up and down stage titles, a
 * spoken-toggle title read from string resources and the exercise type to the generic two-stage
 * countdown base.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.FireHydrantExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class FireHydrantCountdownFragment extends CountdownSettingsFragment2<FireHydrantExercise> implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public String getToggleTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_fireHydrant_speakUpAndDownCountdown);
    }

    @Override
    public String getFirstStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_fireHydrant_UpText);
    }

    @Override
    public String getSecondStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_fireHydrant_DownText);
    }

    @Override
    public WlwExerciseType getExerciseType() {
        // The factory selects this fragment for this constant.
        return WlwExerciseType.EXERCISE_FIRE_HYDRANT;
    }
}
