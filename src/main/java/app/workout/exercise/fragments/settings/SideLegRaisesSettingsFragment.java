/*
 * Edits the side leg raises alternate-legs flag through a toggle preference. createContentView
 * inflates and prepares the toggle, and bindSettings shows the model's flag. While the fragment is
 * resumed, toggling writes the new state back to the model and notifies the parent.
 */
package app.workout.exercise.fragments.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.exercise.countdown.settings.SettingsBinder;
import app.exercise.countdown.settings.AlternateLegsSettingsV2;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import com.drabedex.preference.TogglePreference;

public class SideLegRaisesSettingsFragment extends SettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public TogglePreference alternateLegsPreference;

    @Override
    public void bindSettings(SettingsBinder settings) {
        AlternateLegsSettingsV2 alternateLegsSettings = (AlternateLegsSettingsV2) settings;
        // The model here is cast to the generic alternate-legs settings type, not a
        // side-leg-specific one, so any model of that type can be bound.
        alternateLegsPreference.setChecked(alternateLegsSettings.getAlternateLegs());
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, so toggles made while paused are not
        // written back.
        alternateLegsPreference.setOnPreferenceChangedListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        alternateLegsPreference.setOnPreferenceChangedListener(this);
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only changes under this toggle's key are handled, and a null key is ignored.
        if (alternateLegsPreference.getKey().equals(key)) {
            AlternateLegsSettingsV2 sit = (AlternateLegsSettingsV2) settings;
            // The boolean is copied straight from the toggle, so the model matches what the user
            // sees before the parent is told.
            sit.setAlternateLegs(alternateLegsPreference.isChecked());
            notifyParentChanged();
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup g = (ViewGroup) layoutInflater.inflate(LayoutIds.wlw_exercise_additional_settings_sidelegraises, viewGroup, false);
        alternateLegsPreference = (TogglePreference) g.findViewById(ViewIds.sideLegRaisesSettings_tglAlternateLegs);
        // The key is set before the attachment check, so the listener's key comparison works even
        // when the rest of the setup is skipped.
        alternateLegsPreference.setKey("wlw_pref_t1");
        if (!isAttached()) {
            return g;
        }

        // Theming and the title are applied only when the fragment is attached, because they use
        // the fragment's theme and strings.
        alternateLegsPreference.setTheme(theme);

        alternateLegsPreference.setTitle(getStringById(ResourceIds.exerciseSettings_alternateLegs));

        return g;
    }
}
