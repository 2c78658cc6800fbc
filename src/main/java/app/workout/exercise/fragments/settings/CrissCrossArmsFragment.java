/*
 * Edits the palms position for criss-cross arms, using one list preference bound to
 * CrissCrossArmsSettings. bindSettings shows the stored position code. Each change made while the
 * fragment is resumed is parsed back, saved and reported to the parent fragment.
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

import com.drabedex.home.workouts.database.model.exercises.settings.CrissCrossArmsSettings;
import com.drabedex.preference.ListPreference;

public class CrissCrossArmsFragment extends SettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener
{
	public ListPreference palmsPositionPreference;

	@Override
	public void bindSettings(SettingsBinder holderBinder)
	{
		CrissCrossArmsSettings settings = (CrissCrossArmsSettings) holderBinder;
		// The position code is stored in the list as its decimal string, the form Integer.parseInt
		// reads back on change.
		palmsPositionPreference.setValue(Integer.toString(settings.getPalmsPosition().getCode()));
	}

	@Override
	public void onPause()
	{
		palmsPositionPreference.setOnPreferenceChangedListener(null);
		super.onPause();
	}

	@Override
	public void onResume()
	{
		// The listener is registered on resume and removed on pause, so the settings are updated
		// only while the fragment is in the foreground.
		palmsPositionPreference.setOnPreferenceChangedListener(this);
		super.onResume();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// Any other key is ignored; the parsed code goes to setPalmsPosition and the parent is
		// told through notifyParentChanged.
		if (palmsPositionPreference.getKey().equals(key))
		{
			((CrissCrossArmsSettings) settings).setPalmsPosition(Integer.parseInt(palmsPositionPreference.getValue()));
			notifyParentChanged();
		}
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.wlw_exercise_additional_settings_crisscrossarms, container, false);
		palmsPositionPreference = view.findViewById(ViewIds.sideLegRaisesSettings_lstPalmsPosition);
		palmsPositionPreference.setKey("wlw_pref_l0");

		// When the fragment is not attached, the view comes back without theme, title or entries.
		boolean isAdded = isAttached();
		if (!isAdded)
			return view;

		palmsPositionPreference.setTheme(theme);
		palmsPositionPreference.setTitle(getStringById(ResourceIds.exerciseSettings_crissCrossArms_PalmsPosition));
		palmsPositionPreference.setEntries(ExerciseSettingIds.exerciseSettings_crissCrossArms_PalmsPosition);
		palmsPositionPreference.setEntryValues(ExerciseSettingIds.exerciseSettings_crissCrossArms_PalmsPositionValues);
		return view;
	}

}
