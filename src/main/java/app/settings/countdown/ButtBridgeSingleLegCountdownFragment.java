/*
 * Countdown settings screen for the single-leg butt bridge. It gives the generic two-stage
 * countdown base its own up and down stage titles and toggle title from string resources, and the
 * single-leg exercise type.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.ButtBridgeSingleLegExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class ButtBridgeSingleLegCountdownFragment extends CountdownSettingsFragment2<ButtBridgeSingleLegExercise> implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public String getToggleTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_buttBridgeSingleLeg_speakUpAndDownCountdown);
    }

    @Override
    public String getFirstStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_buttBridgeSingleLeg_UpText);
    }

    @Override
    public String getSecondStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_buttBridgeSingleLeg_DownText);
    }

    @Override
    public WlwExerciseType getExerciseType() {
        // This is a separate constant from the two-leg bridge, so each variant gets its own screen
        // from the factory.
        return WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG;
    }
}
