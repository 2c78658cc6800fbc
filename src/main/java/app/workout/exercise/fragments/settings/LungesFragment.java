/*
 * Edits two lunge settings, alternating legs and the variation, through a toggle and a list bound
 * to LungesSettings. Unlike the other settings screens here, the variation list gets its entries
 * in bindSettings, which pairs two translated labels with enum names. Changes made while the
 * fragment is resumed are written back and reported to the parent fragment.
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

import com.drabedex.home.workouts.database.model.exercises.settings.LungesSettings;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.TogglePreference;

public class LungesFragment extends SettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ListPreference   variationPreference;
    public TogglePreference alternateLegsToggle;

    @Override
    public void bindSettings(SettingsBinder holderBinder) {
        LungesSettings settings = (LungesSettings) holderBinder;
        alternateLegsToggle.setChecked(settings.isAlternateLegs());
        // Labels and values are matched by position: index 0 pairs the standard label with
        // STANDARD, and index 1 the backward label with BACKWARD. Both arrays must therefore keep
        // the same order.
        String[] entries = new String[]{getStringById(ResourceIds.exercises_Lunges), getStringById(ResourceIds.exercises_LungesBackward)};
        String[] values = new String[]{LungesSettings.LungesVariation.STANDARD.toString(), LungesSettings.LungesVariation.BACKWARD.toString()};
        variationPreference.setEntries(entries);
        variationPreference.setEntryValues(values);
        // The current variation is selected by its toString form, the same form used for the entry
        // values.
        variationPreference.setValue(settings.getVariation().toString());
    }

    @Override
    public void onPause() {
        alternateLegsToggle.setOnPreferenceChangedListener(null);
        variationPreference.setOnPreferenceChangedListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        alternateLegsToggle.setOnPreferenceChangedListener(this);
        variationPreference.setOnPreferenceChangedListener(this);
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Dispatches on the two keys set in createContentView, "wlw_pref_t1" for the toggle and
        // "wlw_pref_l1" for the list; any other key is ignored. LungesVariation.valueOf needs the
        // constant name, so the list value round-trips only while toString returns that name.
        if (alternateLegsToggle.getKey().equals(key)) {
            ((LungesSettings) settings).setAlternateLegs(alternateLegsToggle.isChecked());
            notifyParentChanged();
        } else if (variationPreference.getKey().equals(key)) {
            ((LungesSettings) settings).setVariation(LungesSettings.LungesVariation.valueOf(variationPreference.getValue()));
            notifyParentChanged();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.wlw_exercise_additional_settings_lunges, container, false);
        alternateLegsToggle = view.findViewById(ViewIds.lungesSettings_tglAlternateLegs);
        alternateLegsToggle.setKey("wlw_pref_t1");
        variationPreference = view.findViewById(ViewIds.lungesSettings_lstVariation);
        variationPreference.setKey("wlw_pref_l1");

        // Only theme and titles are set here, not entries, and only when the fragment is attached.
        boolean isAdded = isAttached();
        if (!isAdded)
            return view;

        alternateLegsToggle.setTheme(theme);
        alternateLegsToggle.setTitle(getStringById(ResourceIds.exerciseSettings_alternateLegs));
        variationPreference.setTheme(theme);
        variationPreference.setTitle(getStringById(ResourceIds.exerciseSettings_variation));
        return view;
    }
}
