/*
 * Settings screen for push-ups with rotation, the four-stage countdown screen. Besides the
 * exercise type, it supplies four stage titles and the titles of both countdown toggles, all as
 * string resources. The third and fourth stages fill the selectors added by the three- and
 * four-stage base classes.
 */
package app.settings.countdown;

import android.content.SharedPreferences;

import app.exercise.countdown.settings.exercises.PushUpsWithRotationExercise;
import app.res.ids2.ResourceIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class PushUpsWithRotationCountdownFragment
        extends BaseFourStageCountdownFragment<PushUpsWithRotationExercise>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// +--------------------------------------------------------------------------------------------+
	// | TEXTS
	// +--------------------------------------------------------------------------------------------+

	@Override public String getToggleTitle()       { return getString(ResourceIds.exerciseCountdownSettings_pushUpsWithRotation_speakUpAndDownCountdown);   }
	@Override public String getThirdStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_pushUpsWithRotation_RightText);   }
	@Override public String getFourthStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_pushUpsWithRotation_LeftText);   }

    /**
     * The four-stage initViews throws unless the data columns for this type hold at least five
     * codes, because the fourth stage selector reads index 4.
     */
    @Override public WlwExerciseType getExerciseType() { return WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION; }
	@Override public String getFirstStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_pushUpsWithRotation_UpText); }
	@Override public String getSecondStageTitle() { return getString(ResourceIds.exerciseCountdownSettings_pushUpsWithRotation_DownText); }
    /**
     * If this string is empty, the additional countdown toggle and the third stage divider are
     * hidden.
     */
    @Override public String getSpeakAdditionalCountdownTitle() { return getString(ResourceIds.exerciseCountdownSettings_pushUpsWithRotation_speakRightAndLeftCountdown);   }
}
