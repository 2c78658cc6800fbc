/*
 * Edits which leg is lifted in a fire hydrant, using one list preference bound to
 * FireHydrantSettings. bindSettings shows the stored leg code. Changes made while the fragment is
 * resumed are parsed back, saved and reported to the parent.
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

import com.drabedex.home.workouts.database.model.exercises.settings.FireHydrantSettings;
import com.drabedex.preference.ListPreference;

public class FireHydrantFragment extends SettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ListPreference liftedLegPreference;

    @Override
    public void bindSettings(SettingsBinder holderBinder) {
        FireHydrantSettings settings = (FireHydrantSettings) holderBinder;
        // The leg code is written as its decimal string, for example code 1 becomes "1", the same
        // form Integer.parseInt reads back on change.
        liftedLegPreference.setValue(Integer.toString(settings.getLiftedLeg().getCode()));
    }

    @Override
    public void onPause() {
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
        // A change to the list is parsed with Integer.parseInt, stored with setLiftedLeg and
        // reported through notifyParentChanged; other keys are ignored.
        if (liftedLegPreference.getKey().equals(key)) {
            ((FireHydrantSettings) settings).setLiftedLeg(Integer.parseInt(liftedLegPreference.getValue()));
            notifyParentChanged();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.wlw_exercise_additional_settings_firehydrant, container, false);
        liftedLegPreference = view.findViewById(ViewIds.fireHydrantSettings_lstLiftedLeg);
        liftedLegPreference.setKey("wlw_pref_l0");

        // A fragment that is not attached skips theming and labels.
        boolean isAdded = isAttached();
        if (!isAdded)
            return view;

        liftedLegPreference.setTheme(theme);
        // Title, entries and entry values come from the butt bridge lifted-leg resources, so both
        // exercises offer the same leg choices.
        liftedLegPreference.setTitle(getStringById(ResourceIds.exerciseSettings_buttBridgeSingleLeg_LiftedLeg));
        liftedLegPreference.setEntries(ExerciseSettingIds.exerciseSettings_ButtBridge_LiftedLeg);
        liftedLegPreference.setEntryValues(ExerciseSettingIds.exerciseSettings_ButtBridge_LiftedLegValues);
        return view;
    }
}
