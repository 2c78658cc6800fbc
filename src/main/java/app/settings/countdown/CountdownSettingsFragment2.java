/*
 * Base settings screen for exercises with a two-stage spoken countdown: a toggle and two TTS text
 * editors whose values are written into countdownExercise. initViews binds the views to preference
 * keys taken from the exercise type's data columns. bindSettings loads the exercise's values, and
 * updateEnabledStates greys out choices that conflict with the chosen countdown mode. Preference
 * changes reach onSharedPreferenceChanged only between onResume and onPause; each change updates
 * the exercise, records the key and calls refresh.
 */
package app.settings.countdown;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.WorkoutHelper;
import app.exercise.countdown.settings.exercises.TwoStageCountdownExercise;
import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.tts.TtsBillingHelper;
import app.tts2.TtsDataStore;
import app.ui.soundselector.TtsSoundSelector2;
import app.workout.definition.ExerciseDefinitionBaseFragment;

import com.drabedex.preference.TogglePreference;

public abstract class CountdownSettingsFragment2<T extends TwoStageCountdownExercise> extends CountdownSettingsFragment<T> implements SharedPreferences.OnSharedPreferenceChangeListener {
  public TogglePreference twoStageToggle;
  public TtsSoundSelector2 firstStageEditor;
  public TtsSoundSelector2 secondStageEditor;
  public View divider;

  public abstract String getToggleTitle();

  public abstract String getFirstStageTitle();

  public abstract String getSecondStageTitle();

  /**
   * Checks the modes in a fixed order, so the 1-2-3 countdown wins over the two-stage one, which
   * wins over beeps. Only the last branch re-enables controls, and controls not named in a branch
   * keep their current state.
   */
  public void updateEnabledStates() {
    if (countdownExercise.getSpeak123Countdown()) {
      twoStageToggle.setEnabled(false);
      firstStageEditor.setEnabled(false);
      secondStageEditor.setEnabled(false);
    } else if (countdownExercise.getSpeakTwoStageCountdown()) {
      getExerciseFragment().speakCountdownToggle.setEnabled(false);
      getExerciseFragment().beepsCountdownToggle.setEnabled(false);
    } else if (countdownExercise.getUseBeepsCountdown()) {
      getExerciseFragment().speakCountdownToggle.setEnabled(false);
      twoStageToggle.setEnabled(false);
      firstStageEditor.setEnabled(false);
      secondStageEditor.setEnabled(false);
    } else {
      getExerciseFragment().speakCountdownToggle.setEnabled(true);
      getExerciseFragment().beepsCountdownToggle.setEnabled(true);
      twoStageToggle.setEnabled(true);
      firstStageEditor.setEnabled(true);
      secondStageEditor.setEnabled(true);
    }
  }

  @Override
  public void onPause() {
    // Listeners are detached while paused, so no preference change is handled while the screen is
    // not resumed.
    twoStageToggle.setOnPreferenceChangedListener(null);
    firstStageEditor.setOnPreferenceChangedListener(null);
    secondStageEditor.setOnPreferenceChangedListener(null);
    super.onPause();
  }

  @Override
  public void onResume() {
    // Attached before super.onResume, so the listeners are in place by the time the base class
    // resumes.
    twoStageToggle.setOnPreferenceChangedListener(this);
    firstStageEditor.setOnPreferenceChangedListener(this);
    secondStageEditor.setOnPreferenceChangedListener(this);
    super.onResume();
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (twoStageToggle.getKey().equals(key)) {
      // A mode change alters which controls conflict, so enabled states are recomputed before
      // refresh.
      countdownExercise.speakTwoStageCountdown = twoStageToggle.isChecked();
      updateEnabledStates();
      refresh();
    } else if (firstStageEditor.getKey().equals(key)) {
      // A cleared text falls back to the exercise's current text
      if (TextUtils.isEmpty(firstStageEditor.getText())) {
        countdownExercise.firstStageText = countdownExercise.getFirstStageText();
        firstStageEditor.setText(countdownExercise.getFirstStageText());
      } else {
        countdownExercise.firstStageText = firstStageEditor.getText();
      }
      // Records the changed TTS key in the shared static set held by
      // ExerciseDefinitionBaseFragment.
      ExerciseDefinitionBaseFragment.tempFiles.add(key);
      refresh();
    } else if (secondStageEditor.getKey().equals(key)) {
      // Same fallback as the first stage: an empty editor is refilled from the exercise's current
      // second-stage text.
      if (TextUtils.isEmpty(secondStageEditor.getText())) {
        countdownExercise.secondStageText = countdownExercise.getSecondStageText();
        secondStageEditor.setText(countdownExercise.getSecondStageText());
      } else {
        countdownExercise.secondStageText = secondStageEditor.getText();
      }
      ExerciseDefinitionBaseFragment.tempFiles.add(key);
      refresh();
    }
  }

  @Override
  public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    ViewGroup v = (ViewGroup) layoutInflater.inflate(LayoutIds.wlw_exercise_countdown_settings_basictwostages, viewGroup, false);
    initViews(v);
    return v;
  }

  public void initViews(ViewGroup v) {
    // Indexes 1 and 2 of the columns are the TTS keys of the first and second stage; index 0 is
    // not used here.
    String[] ids = WorkoutHelper.getExerciseDataColumns(getExerciseType());

    // Fails early with the type name rather than with an index error below, for example for a type
    // with only two columns.
    if(ids.length < 3) {
      throw new IllegalStateException("Exercise type: " + getExerciseType().name() + " must have at least 3 TTS keys set");
    }

    twoStageToggle = (TogglePreference) v.findViewById(ViewIds.twoStageCountdown_tglSpeakTwoStageCountdown);
    // The toggle's key is fixed, while the editors' keys depend on the exercise type.
    twoStageToggle.setKey("wlw_pref_t2");

    firstStageEditor = (TtsSoundSelector2) v.findViewById(ViewIds.twoStageCountdown_edtFirstStageText);
    firstStageEditor.setKey(ids[1]);

    secondStageEditor = (TtsSoundSelector2) v.findViewById(ViewIds.twoStageCountdown_edtSecondStageText);
    secondStageEditor.setKey(ids[2]);

    divider = v.findViewById(ViewIds.twoStageCountdown_dividerSpeakTwoStageCountdown);

    twoStageToggle.setTheme(theme);
    twoStageToggle.setTitle(getToggleTitle());

    final TtsDataStore ttsData = new TtsBillingHelper(getActivity());

    firstStageEditor.setTheme(theme);
    firstStageEditor.setTitle(getFirstStageTitle());
    // Initial editor texts come from stored TTS data; bindSettings sets them again from the
    // exercise.
    firstStageEditor.setText(ttsData.getValue(ids[1], getActivity()));
    firstStageEditor.setTtsGeneratorActions(getExerciseFragment());

    secondStageEditor.setTheme(theme);
    secondStageEditor.setTitle(getSecondStageTitle());
    secondStageEditor.setText(ttsData.getValue(ids[2], getActivity()));
    secondStageEditor.setTtsGeneratorActions(getExerciseFragment());

    // When loaded is set, both stage editors and the first-stage divider are hidden, leaving only
    // the toggle.
    if (loaded) {
      firstStageEditor.setVisibility(View.GONE);
      secondStageEditor.setVisibility(View.GONE);
      v.findViewById(ViewIds.twoStageCountdown_dividerFirstStageText).setVisibility(View.GONE);
    }
  }
  @Override
  public void bindSettings(T variable) {
    super.bindSettings(variable);

    twoStageToggle.setChecked(variable.getSpeakTwoStageCountdown());
    firstStageEditor.setText(variable.getFirstStageText());
    secondStageEditor.setText(variable.getSecondStageText());

    // Runs after the toggle is set, so the enabled states match the bound exercise.
    updateEnabledStates();
  }
}
