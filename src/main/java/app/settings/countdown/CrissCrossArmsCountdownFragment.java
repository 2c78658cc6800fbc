/*
 * Countdown settings screen for criss-cross arms, built on a three-stage base. It supplies titles
 * for the palms-down, palms-inside and palms-up stages, and it hides the two-stage toggle and its
 * divider. Because the toggle is hidden, all stage inputs stay enabled no matter what the base
 * decides.
 */
package app.settings.countdown;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import app.exercise.countdown.settings.exercises.CrissCrossArmsExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class CrissCrossArmsCountdownFragment extends BaseThreeStageCountdownFragment<CrissCrossArmsExercise> implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public String getToggleTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_squatthrustjump_speakUpAndDownCountdown);
    }

    @Override
    public String getFirstStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_crissCrossArms_PalmsDown);
    }

    @Override
    public String getSecondStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_crissCrossArms_PalmsInside);
    }

    @Override
    public String getThirdStageTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_crissCrossArms_PalmsUp);
    }

    @Override
    public void updateEnabledStates() {
        super.updateEnabledStates();
        // These run after super, so they override any disabling that the base applied to the first
        // two stage editors.
        firstStageEditor.setEnabled(true);
        secondStageEditor.setEnabled(true);
        // Unlike the two editors, the third-stage text is only enabled once it has been set.
        if (thirdStageText != null) {
            thirdStageText.setEnabled(true);
        }
    }

    @Override
    public WlwExerciseType getExerciseType() {
        return WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS;
    }

    @Override
    public void initViews(ViewGroup viewGroup) {
        super.initViews(viewGroup);
        // The views are hidden after super.initViews has created them. Hiding them any earlier
        // would act on views that do not exist yet.
        twoStageToggle.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }
}
