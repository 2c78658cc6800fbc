package app.settings.countdown;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.WorkoutHelper;
import app.exercise.countdown.settings.exercises.ThreeStageExercise;
import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.workout.definition.ExerciseDefinitionBaseFragment;
import app.tts.TtsBillingHelper;
import app.tts2.TtsDataStore;
import app.ui.soundselector.TtsSoundSelector2;

/**
 * Adds a third stage text selector to the countdown settings. The exercise type must provide at
 * least four TTS keys; the fourth is this selector's key.
 */
public abstract class BaseThreeStageCountdownFragment<T extends ThreeStageExercise>
	     extends CountdownSettingsFragment2<T>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public TtsSoundSelector2 thirdStageText;

    // +--------------------------------------------------------------------------------------------+
    // | 3 STAGE COUNTDOWN
    // +--------------------------------------------------------------------------------------------+

    @Override public void updateEnabledStates()
    {
        // The parent sets its states first; this guard then covers calls made before initViews has
        // assigned the view.
        super.updateEnabledStates();

        if (thirdStageText == null)
            return;


        // The third stage text is editable only when neither the spoken 1-2-3 countdown nor beeps
        // are on.
        if (countdownExercise.getSpeak123Countdown() || countdownExercise.getUseBeepsCountdown())
            thirdStageText.setEnabled(false);
        else
            thirdStageText.setEnabled(true);

    }


    // +--------------------------------------------------------------------------------------------+
    // | LIFECYCLE
    // +--------------------------------------------------------------------------------------------+

    @Override public void onPause() {
        // The listener is detached before the parent pauses and attached again in onResume before
        // the parent resumes.
        thirdStageText.setOnPreferenceChangedListener(null);

        super.onPause();
    }

    @Override public void onResume() {
        thirdStageText.setOnPreferenceChangedListener(this);

        super.onResume();
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s)
    {
        // The parent handles its own keys first; any other key is ignored here.
        super.onSharedPreferenceChanged(sharedPreferences, s);

        if (thirdStageText.getKey().equals(s)) {
            // an empty text falls back to the exercise's third stage text
            if (TextUtils.isEmpty(thirdStageText.getText())) {
                countdownExercise.firstStageText = countdownExercise.getThirdStageText();
                thirdStageText.setText(countdownExercise.getThirdStageText());
            }
            else
                countdownExercise.firstStageText = thirdStageText.getText();
            // Both the typed text and the fallback are recorded under the changed key before
            // onSettingsChanged runs.
            ExerciseDefinitionBaseFragment.tempFiles.add(s);
            onSettingsChanged();
        }
    }


    // +--------------------------------------------------------------------------------------------+
    // | INTETFACE
    // +--------------------------------------------------------------------------------------------+

    @Override public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        // The layout must contain the third stage selector; initViews casts it and uses it without
        // a null check.
        ViewGroup rootView = (ViewGroup)inflater.inflate(LayoutIds.wlw_exercise_countdown_settings_basicthreestages, parent, false);

        initViews(rootView);

        return rootView;
    }

    @Override public void initViews(ViewGroup rootView)
    {
        super.initViews(rootView);

        String[] dataColumnsCodes = WorkoutHelper.getExerciseDataColumns(getExerciseType());
        // Index 3 is read below, so four keys is the minimum. A shorter list fails here with the
        // exercise type code rather than an index error.
        if(dataColumnsCodes.length < 4) {
            throw new IllegalStateException(new StringBuilder("Exercise type: ").append(getExerciseType().getCode()).append(" must have at least 4 TTS keys set").toString());
        }

        thirdStageText =     (TtsSoundSelector2)rootView.findViewById(ViewIds.threeStageCountdown_edtThirdStageText);
        thirdStageText.setKey(dataColumnsCodes[3]);

        TtsDataStore tts = new TtsBillingHelper(getActivity());

        thirdStageText.setTheme(theme);
        thirdStageText.setTitle(getThirdStageTitle());
        // The initial text comes from the TTS store under the same key; bindSettings later
        // replaces it with the exercise's value.
        thirdStageText.setText(tts.getValue(dataColumnsCodes[3], getActivity()));
        thirdStageText.setTtsGeneratorActions(getExerciseFragment());
        if(hideStageText)
        {
            thirdStageText.setVisibility(View.GONE);
            View divider = rootView.findViewById(ViewIds.thirdStageCountdown_dividerSecondStageText);
            // The divider may be absent from the layout, so unlike the selector it is
            // null-checked.
            if(divider != null)
                divider.setVisibility(View.GONE);
        }
    }

    @Override public void bindSettings(T exercise)
    {
        super.bindSettings(exercise);

        thirdStageText.setText(exercise.getThirdStageText());

        // Enabled states are recomputed after binding. In a four-stage subclass this calls the
        // overriding version.
        updateEnabledStates();
    }

    public abstract String getThirdStageTitle();
}
