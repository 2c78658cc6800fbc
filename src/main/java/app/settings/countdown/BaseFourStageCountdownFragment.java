/*
 * Extends the three-stage countdown settings screen with a fourth stage text selector and a toggle
 * for an additional spoken countdown. createContentView inflates the four-stage layout and calls
 * initViews. initViews first runs the three-stage setup, so that layout must also hold the
 * third-stage views, and then keys the selector to the fifth TTS data column and the toggle to a
 * fixed key. Listeners are attached in onResume and detached in onPause, and
 * onSharedPreferenceChanged copies each change into countdownExercise before refreshing. The
 * additional countdown switches off the exercise fragment's own countdown toggles, and beeps or
 * the 1-2-3 countdown switch off the additional controls.
 */
package app.settings.countdown;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.WorkoutHelper;
import app.exercise.countdown.settings.exercises.FourStageCountdownExercise;
import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.tts.TtsBillingHelper;
import app.tts2.TtsDataStore;
import app.ui.soundselector.TtsSoundSelector2;
import app.workout.definition.ExerciseDefinitionBaseFragment;
import com.drabedex.preference.TogglePreference;

public abstract class BaseFourStageCountdownFragment<T extends FourStageCountdownExercise>
	     extends BaseThreeStageCountdownFragment<T>
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Toggle stored under the fixed key "wlw_pref_t3"; when that key changes, its checked state is
     * copied into countdownExercise.speakAdditionalCountdown.
     */
    public TogglePreference     speakAdditionalCountdownToggle;
    /**
     * Selector for the fourth stage's spoken text, keyed by the data column code at index 4; null
     * until initViews assigns it.
     */
    public TtsSoundSelector2 fourthStageText;

    // +--------------------------------------------------------------------------------------------+
    // | 4 STAGE COUNTDOWN
    // +--------------------------------------------------------------------------------------------+

    @Override
    public void updateEnabledStates()
    {
        // The three-stage rules run first, so the states set below are the final ones for any
        // views they touch.
        super.updateEnabledStates();

        // the additional countdown excludes the exercise fragment's own countdown options
        if(countdownExercise.getSpeakAdditionalCountdown())
        {
            // This runs before the null check below, so getExerciseFragment() and its two toggles
            // must already exist whenever updateEnabledStates is called.
            getExerciseFragment().speakCountdownToggle.setEnabled(false);
            getExerciseFragment().beepsCountdownToggle.setEnabled(false);
        }

        // initViews assigns speakAdditionalCountdownToggle before fourthStageText, so a non-null
        // fourthStageText means both views exist.
        if (fourthStageText == null)
            return;

        // Beeps and the spoken 1-2-3 countdown each rule out the fourth stage text and the
        // additional countdown, and both branches disable the same two views. For example, beeps
        // off and 1-2-3 on still disables both; only with both modes off are they enabled again.
        if (countdownExercise.getUseBeepsCountdown()) {
            fourthStageText.setEnabled(false);
            speakAdditionalCountdownToggle.setEnabled(false);
        }
        else if (countdownExercise.getSpeak123Countdown()) {
            fourthStageText.setEnabled(false);
            speakAdditionalCountdownToggle.setEnabled(false);

        }
        else {
            fourthStageText.setEnabled(true);
            speakAdditionalCountdownToggle.setEnabled(true);
        }
    }


    // +--------------------------------------------------------------------------------------------+
    // | LIFECYCLE
    // +--------------------------------------------------------------------------------------------+

    @Override public void onPause() {
        // The fields are dereferenced without a null check, so initViews must have run. They are
        // detached before the superclass pauses, and no change callback reaches them while the
        // fragment is paused.
        speakAdditionalCountdownToggle.setOnPreferenceChangedListener(null);
        fourthStageText.setOnPreferenceChangedListener(null);

        super.onPause();
    }

    @Override public void onResume() {
        // Re-attached before super.onResume, the reverse of the detach order in onPause.
        speakAdditionalCountdownToggle.setOnPreferenceChangedListener(this);
        fourthStageText.setOnPreferenceChangedListener(this);

        super.onResume();
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s)
    {
        // The superclass handles its own keys first, such as the third stage text; the checks
        // below only react to this class's two keys.
        super.onSharedPreferenceChanged(sharedPreferences, s);

        // Matches the fixed key set in initViews. Enabled states are recomputed because turning
        // the additional countdown on disables the exercise fragment's speak and beeps toggles.
        if (speakAdditionalCountdownToggle.getKey().equals(s)) {
            countdownExercise.speakAdditionalCountdown = speakAdditionalCountdownToggle.isChecked();
            updateEnabledStates();
            refresh();
        }

        else if (fourthStageText.getKey().equals(s)) {
            // an empty text falls back to the exercise's fourth stage text
            if (TextUtils.isEmpty(fourthStageText.getText())) {
                // Both the model field and the view are reset to the getter's value, so the
                // selector does not stay empty.
                countdownExercise.fourthStageText = countdownExercise.getFourthStageText();
                fourthStageText.setText(countdownExercise.getFourthStageText());
            }
            else
                countdownExercise.fourthStageText = fourthStageText.getText();
            // Records the changed key in the shared static tempFiles collection after either
            // branch.
            ExerciseDefinitionBaseFragment.tempFiles.add(s);
            refresh();
        }
    }


    // +--------------------------------------------------------------------------------------------+
    // | INTETFACE
    // +--------------------------------------------------------------------------------------------+

    @Override public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        // Not attached to parent here; the caller adds the returned view. This replaces the
        // three-stage layout chosen by the superclass's createContentView.
        ViewGroup rootView = (ViewGroup) inflater.inflate(LayoutIds.wlw_exercise_countdown_settings_basicfourstages, parent, false);

        initViews(rootView);

        return rootView;
    }

    @Override public void initViews(ViewGroup rootView)
    {
        super.initViews(rootView);

        // Codes are indexed from zero and index 4 is read below, so at least five are needed. A
        // type with four codes passes the superclass check but throws here, rather than failing
        // later with an index error.
        String[] dataColumnsCodes = WorkoutHelper.getExerciseDataColumns(getExerciseType());
        if(dataColumnsCodes.length < 5) {
            throw new IllegalStateException(new StringBuilder("Exercise type: ").append(getExerciseType().getCode()).append(" must have at least 5 TTS keys set").toString());
        }


        speakAdditionalCountdownToggle = (TogglePreference)rootView.findViewById(ViewIds.fourStageCountdown_tglSpeakAdditionalCountdown);
        // Unlike the selectors, this key does not come from the data columns;
        // onSharedPreferenceChanged compares against it.
        speakAdditionalCountdownToggle.setKey("wlw_pref_t3");
        fourthStageText =     (TtsSoundSelector2)rootView.findViewById(ViewIds.fourStageCountdown_edtFourthStageText);
        fourthStageText.setKey(dataColumnsCodes[4]);


        speakAdditionalCountdownToggle.setTheme(theme);
        speakAdditionalCountdownToggle.setTitle(getSpeakAdditionalCountdownTitle());
        // A null or empty title hides the toggle together with the third stage divider.
        if(TextUtils.isEmpty(getSpeakAdditionalCountdownTitle())) {
            speakAdditionalCountdownToggle.setVisibility(View.GONE);
            rootView.findViewById(ViewIds.fourStageCountdown_dividerThirdStageText).setVisibility(View.GONE);
        }

        // Reads the currently stored text for a data column code; it is used only to prefill the
        // selector below.
        TtsDataStore tts = new TtsBillingHelper(getActivity());

        fourthStageText.setTheme(theme);
        fourthStageText.setTitle(getFourthStageTitle());
        // This prefill is replaced by the exercise's own text when bindSettings runs.
        fourthStageText.setText(tts.getValue(dataColumnsCodes[4], getActivity()));
        fourthStageText.setTtsGeneratorActions(getExerciseFragment());
        // hideStageText hides the fourth stage selector and three dividers, while the additional
        // countdown toggle stays as set above.
        if(hideStageText)
        {
            fourthStageText.setVisibility(View.GONE);
            rootView.findViewById(ViewIds.fourStageCountdown_dividerSecondStageText).setVisibility(View.GONE);
            rootView.findViewById(ViewIds.fourStageCountdown_dividerThirdStageText).setVisibility(View.GONE);
            rootView.findViewById(ViewIds.fourStageCountdown_dividerFourthStageText).setVisibility(View.GONE);
        }
    }

    @Override public void bindSettings(T exercise)
    {
        // super.bindSettings already calls updateEnabledStates, which reaches this override while
        // the toggle still shows its previous value; the call at the end repeats it once these
        // views hold the new exercise's values.
        super.bindSettings(exercise);

        speakAdditionalCountdownToggle.setChecked(exercise.getSpeakAdditionalCountdown());
        fourthStageText.setText(exercise.getFourthStageText());

        updateEnabledStates();
    }

    /**
     * Title for the fourth stage selector, read once in initViews.
     */
    public abstract String getFourthStageTitle();
    /**
     * Title for the additional countdown toggle; an empty result hides the toggle and the third
     * stage divider.
     */
    public abstract String getSpeakAdditionalCountdownTitle();
}
