/*
 * Settings screen for stepping up onto a chair, the four-stage countdown screen. Right up, left
 * up, right down and left down fill the four stage titles in order, and a second title labels the
 * additional countdown toggle; every title is a string resource read with getString.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.StepUpOntoChairExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class StepUpOntoChairCountdownFragment
        extends BaseFourStageCountdownFragment<StepUpOntoChairExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_stepUpOntoChair_speakUpCountdown);   }
	@Override public String getThirdStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_stepUpOntoChair_RightDownText);   }
	@Override public String getFourthStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_stepUpOntoChair_LeftDownText);   }

    /**
     * The four-stage base needs at least five data column codes for this type and throws
     * otherwise, because the fourth stage selector is keyed by index 4.
     */
    @Override
    public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_STEP_UP_ONTO_CHAIR; }
	@Override
    public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_stepUpOntoChair_RightUpText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_stepUpOntoChair_LeftUpText); }

    /**
     * An empty result hides the additional countdown toggle and the third stage divider.
     */
    @Override
    public String getSpeakAdditionalCountdownTitle() {
        return getString(ResourceIds.exerciseCountdownSettings_pushUpsWithRotation_speakRightAndLeftCountdown);
    }
}
