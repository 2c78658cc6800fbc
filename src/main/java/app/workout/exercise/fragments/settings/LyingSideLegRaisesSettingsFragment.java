/*
 * Edits the lying side leg raises lifted-leg option through a list preference. createContentView
 * inflates the layout and prepares the preference. bindSettings copies the model's leg code into
 * the preference. While the fragment is resumed, changes under the preference's key are written
 * back to the settings model and reported to the parent.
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
import com.drabedex.home.workouts.database.model.exercises.settings.LyingSideLegRaisesSettings;
import com.drabedex.preference.ListPreference;

public class LyingSideLegRaisesSettingsFragment extends SettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * This is null until createContentView has run, so bindSettings and the lifecycle methods
     * depend on the view being created first.
     */
    public ListPreference liftedLegPreference;

    @Override
    public void bindSettings(SettingsBinder settings) {
        LyingSideLegRaisesSettings lyingSideLegRaisesSettings = (LyingSideLegRaisesSettings) settings;
        // The leg is stored in the preference as the decimal text of its code, so a code of 1
        // becomes "1". That text has to match one of the entry values for the list to show it.
        liftedLegPreference.setValue(Integer.toString(lyingSideLegRaisesSettings.getLiftedLeg().getCode()));
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, so changes made while paused never reach
        // the model.
        liftedLegPreference.setOnPreferenceChangedListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        liftedLegPreference.setOnPreferenceChangedListener(this);
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key fails the equals check and is ignored.
        if (liftedLegPreference.getKey().equals(key)) {
            LyingSideLegRaisesSettings lyingSideLegRaisesSettings = (LyingSideLegRaisesSettings) settings;
            // This reverses the encoding in bindSettings: "1" parses back to 1. A value that is
            // not numeric would throw NumberFormatException. The cast reads the inherited settings
            // field, not the bindSettings parameter.
            lyingSideLegRaisesSettings.setLiftedLeg(Integer.parseInt(liftedLegPreference.getValue()));
            notifyParentChanged();
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup g = (ViewGroup) layoutInflater.inflate(LayoutIds.wlw_exercise_additional_settings_lyingsidelegraises, viewGroup, false);
        liftedLegPreference = (ListPreference) g.findViewById(ViewIds.lyingSideLegRaisesSettings_lstLiftedLeg);
        liftedLegPreference.setKey("wlw_pref_l0");
        // Before attachment, only the key is set. The theme, title and entries need the fragment's
        // theme and strings, so they are skipped.
        if (!isAttached()) {
            return g;
        }

        liftedLegPreference.setTheme(theme);

        liftedLegPreference.setTitle(getStringById(ResourceIds.exerciseSettings_lyingSideLegRaises_LiftedLeg));
        liftedLegPreference.setEntries(ExerciseSettingIds.exerciseSettings_LyingSideLegRaises_LiftedLeg);
        liftedLegPreference.setEntryValues(ExerciseSettingIds.exerciseSettings_LyingSideLegRaises_LiftedLegValues);
        return g;
    }
}
