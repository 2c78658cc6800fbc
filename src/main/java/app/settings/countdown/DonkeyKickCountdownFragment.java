/*
 * Countdown settings screen for the donkey kick. Its two stages are named right and left rather
 * than up and down, and it passes those titles, a matching toggle title and the exercise type to
 * the generic two-stage countdown base.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.DonkeyKickExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class DonkeyKickCountdownFragment extends CountdownSettingsFragment2<DonkeyKickExercise> implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public String getToggleTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_donkeyKick_speakRightAndLeftCountdown);
    }

    @Override
    public String getFirstStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_donkeyKick_RightText);
    }

    @Override
    public String getSecondStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_donkeyKick_LeftText);
    }

    @Override
    public WlwExerciseType getExerciseType() {
        // The factory's donkey-kick branch returns this fragment for this constant.
        return WlwExerciseType.EXERCISE_DONKEY_KICK;
    }
}
