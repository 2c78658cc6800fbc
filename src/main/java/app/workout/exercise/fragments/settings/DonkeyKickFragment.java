/*
 * Edits whether donkey kicks alternate legs, using one toggle bound to AlternateLegsSettings.
 * bindSettings sets the toggle from the settings. While the fragment is resumed, each toggle
 * change is copied back and reported to the parent fragment.
 */
package app.workout.exercise.fragments.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.exercise.countdown.settings.AlternateLegsSettings;
import app.exercise.countdown.settings.SettingsBinder;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;

import com.drabedex.preference.TogglePreference;

public class DonkeyKickFragment extends SettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public TogglePreference alternateLegsToggle;

    @Override
    public void bindSettings(SettingsBinder holderBinder) {
        AlternateLegsSettings settings = (AlternateLegsSettings) holderBinder;
        alternateLegsToggle.setChecked(settings.getAlternateLegs());
    }

    @Override
    public void onPause() {
        alternateLegsToggle.setOnPreferenceChangedListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The listener is active only between onResume and onPause, so toggling outside that
        // window is not written to the settings.
        alternateLegsToggle.setOnPreferenceChangedListener(this);
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key "wlw_pref_t1", set in createContentView, identifies the toggle; the new checked
        // state is written straight into the settings.
        if (alternateLegsToggle.getKey() .equals(key)){
            ((AlternateLegsSettings) settings).setAlternateLegs(alternateLegsToggle.isChecked());
            notifyParentChanged();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.wlw_exercise_additional_settings_donkeykick, container, false);
        alternateLegsToggle = view.findViewById(ViewIds.donkeyKickSettings_tglAlternateLegs);
        alternateLegsToggle.setKey("wlw_pref_t1");

        // Only an attached fragment gets theme and title; a detached one returns the bare view.
        boolean isAdded = isAttached();
        if (!isAdded)
            return view;

        alternateLegsToggle.setTheme(theme);
        alternateLegsToggle.setTitle(getStringById(ResourceIds.exerciseSettings_alternateLegs));
        return view;
    }
}
