/*
 * Edits which side the side plank is held on, through a list preference. createContentView
 * inflates the view and fills the choices. bindSettings shows the model's side code as text. While
 * the fragment is resumed, each selection is parsed back to a code, stored in the model and
 * reported to the parent fragment.
 */
package app.workout.exercise.fragments.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.exercise.countdown.settings.SettingsBinder;
import app.res.ids2.ExerciseSettingIds;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import com.drabedex.home.workouts.database.model.exercises.settings.SidePlankSettings;
import com.drabedex.preference.ListPreference;

public class SidePlankSettingsFragment extends SettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * This is null until createContentView runs, so it must be created before bindSettings or any
     * resume.
     */
    public ListPreference plankSidePreference;

    @Override
    public void bindSettings(SettingsBinder settings) {
        SidePlankSettings sidePlankSettings = (SidePlankSettings) settings;
        // The side is shown as the decimal text of its code, so a code of 0 becomes "0". That text
        // has to match an entry value for the list to show a selection.
        plankSidePreference.setValue(Integer.toString(sidePlankSettings.getPlankSide().getCode()));
    }

    @Override
    public void onPause() {
        // The listener is detached before super.onPause, so changes made while paused do not
        // update the model.
        plankSidePreference.setOnPreferenceChangedListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        plankSidePreference.setOnPreferenceChangedListener(this);
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (plankSidePreference.getKey().equals(key)) {
            SidePlankSettings sidePlankSettings = (SidePlankSettings) settings;
            // Integer.parseInt turns the stored text back into the code, so "0" gives 0.
            // Non-numeric text throws NumberFormatException. The model is read from the inherited
            // settings field.
            sidePlankSettings.setPlankSide(Integer.parseInt(plankSidePreference.getValue()));
            notifyParentChanged();
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup g = (ViewGroup) layoutInflater.inflate(LayoutIds.wlw_exercise_additional_settings_sideplank, viewGroup, false);
        plankSidePreference = (ListPreference) g.findViewById(ViewIds.sidePlankSettings_lstPlankSide);
        plankSidePreference.setKey("wlw_pref_l0");
        // A detached fragment returns with only the key set. The theme, title and choices are
        // applied only once it is attached.
        if (!isAttached()) {
            return g;
        }

        plankSidePreference.setTheme(theme);

        plankSidePreference.setTitle(getStringById(ResourceIds.exerciseSettings_sidePlank_PlankSide));
        // The labels and values come from two parallel resource arrays, so each label lines up
        // with the value at the same index.
        plankSidePreference.setEntries(ExerciseSettingIds.exerciseSettings_sidePlank_PlankSide);
        plankSidePreference.setEntryValues(ExerciseSettingIds.exerciseSettings_sidePlank_PlankSideValues);
        return g;
    }
}
