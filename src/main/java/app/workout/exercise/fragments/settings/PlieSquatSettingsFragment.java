/*
 * Edits the plie squat variation through a list preference. Its labels and values are built from
 * the model's variation enum each time settings are bound. While the fragment is resumed,
 * selections are written back to the model and the parent is notified. Unlike the other list
 * settings, the entries are set in bindSettings, not createContentView.
 */
package app.workout.exercise.fragments.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.exercise.countdown.settings.SettingsBinder;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import com.drabedex.home.workouts.database.model.exercises.settings.PlieSquatSettings;
import com.drabedex.preference.ListPreference;

public class PlieSquatSettingsFragment extends SettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ListPreference variationPreference;

    @Override
    public void bindSettings(SettingsBinder settings) {
        PlieSquatSettings plieSquatSettings = (PlieSquatSettings) settings;

        // The labels are listed by position and must stay aligned with variationValues. For
        // example, the second label, plus calf raises, pairs with PLUS_CALF_RAISES.
        String[] variationTexts = new String[]{
                getStringById(ResourceIds.exercises_PlieSquat),
                getStringById(ResourceIds.exercises_PlieSquatPlusCalfRaises),
                getStringById(ResourceIds.exercises_PlieSquatPlusCalfRaisesUp),
                getStringById(ResourceIds.exercises_PlieSquatPlusCalfRaisesDown)
        };
        // The values are the variation constants as text, in the same order as the labels.
        String[] variationValues = new String[]{
                PlieSquatSettings.PlieSquatVariation.STANDARD.toString(),
                PlieSquatSettings.PlieSquatVariation.PLUS_CALF_RAISES.toString(),
                PlieSquatSettings.PlieSquatVariation.PLUS_CALF_RAISES_UP.toString(),
                PlieSquatSettings.PlieSquatVariation.PLUS_CALF_RAISES_DOWN.toString()
        };

        variationPreference.setEntries(variationTexts);
        variationPreference.setEntryValues(variationValues);
        // The entries are installed first, so the current variation is set on a list that already
        // contains it.
        variationPreference.setValue(plieSquatSettings.getVariation().toString());
    }

    @Override
    public void onPause() {
        variationPreference.setOnPreferenceChangedListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        variationPreference.setOnPreferenceChangedListener(this);
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (variationPreference.getKey().equals(key)) {
            PlieSquatSettings sit = (PlieSquatSettings) settings;
            // valueOf reverses the toString used in bindSettings only while toString returns the
            // constant's name. Otherwise it throws IllegalArgumentException.
            sit.setVariation(PlieSquatSettings.PlieSquatVariation.valueOf(variationPreference.getValue()));
            // The parent is notified only after the model has been updated, so it sees the new
            // variation.
            notifyParentChanged();
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup g = (ViewGroup) layoutInflater.inflate(LayoutIds.wlw_exercise_additional_settings_pliesquat, viewGroup, false);
        variationPreference = (ListPreference) g.findViewById(ViewIds.pliesquatSettings_lstVariation);
        variationPreference.setKey("wlw_pref_l1");

        // The title and theme need the fragment to be attached, so a detached fragment gets only
        // the key. The entries come later, from bindSettings.
        if (!isAttached()) {
            return g;
        }

        variationPreference.setTheme(theme);
        variationPreference.setTitle(getStringById(ResourceIds.exerciseSettings_variation));

        return g;
    }
}
