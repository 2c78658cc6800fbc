/*
 * Edits the repetition count and repetition time of one exercise and shows the total time derived
 * from them. onHolderReady fits the pickers to timed or counted exercises and loads their values.
 * Later picker changes arrive through onSharedPreferenceChanged; each is written into the
 * exercise, refreshes the summary and calls onSettingsChanged. Listeners are active only between
 * onResume and onPause, and a confirmed reset dialog restores the exercise and reloads the
 * pickers.
 */
package app.workout.exercise.countdown;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.about.BaseFragment;
import app.ads.WorkoutHelper;
import app.dialog.DialogButton;
import app.dialog.DialogCallback;
import app.dialog.ResultListener;
import app.helper.AppHelper;
import app.res.PreferenceClickHandler;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.resources2.ResourceProvider;
import app.time.TimeFormatter;
import app.ui.navigation.NavigationState;
import app.workout.definition.ExerciseHolder;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.preference.NumberPickerPreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;
import com.drabedex.preference.TimerPreference;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

public class RepetitionsFragment extends CountdownSettingsHost implements SharedPreferences.OnSharedPreferenceChangeListener
{
	public NumberPickerPreference repetitionsPicker;
	public TimerPreference        repetitionTimePicker;
	public Preference             exerciseTimeSummary;
	public Preference resetPreference;
	public ImageView              image;
	public Separator              separator;
	public View                   repetitionsRow;
	public View                   resetRow;
	public View                   durationRow;
	/**
	 * Confirmation dialog for a reset; it is obtained and given its result listener in onCreate.
	 */
	public DialogCallback<MessageDialog.Params, DialogButton> dialogManager;

	@Override
	public void onHolderReady(ExerciseHolder holder)
	{
		exercise = holder.exercise;
		// A timed exercise has no count to pick, so this picker is disabled. Inside the following
		// branch it is also hidden, along with its row, the summary and the duration row, and the
		// time picker takes the exercise-time title.
		repetitionsPicker.setEnabled(!exercise.getExerciseType().isTimed());

		if (exercise.getExerciseType().isTimed())
		{
			repetitionsPicker.setVisibility(View.GONE);
			repetitionsRow.setVisibility(View.GONE);
			exerciseTimeSummary.setVisibility(View.GONE);
			durationRow.setVisibility(View.GONE);
			repetitionTimePicker.setTitle(AppHelper.getString(ResourceIds.gmedaqqj_olrresigTiyc, getActivity()));
		}

		// Time picker cap: 5 * 60 * 1000 = 300000 ms for timed exercises, and 15 * 1000 = 15000 ms
		// per repetition otherwise.
		if (exercise.getExerciseType().isTimed())
			repetitionTimePicker.setMaxSelectionTimeInMillis(5 * 60 * 1000L);
		else
		{
			repetitionTimePicker.setMaxSelectionTimeInMillis(15 * 1000L);
			// The exercise minimum is applied only above one second: 2000 ms becomes the floor,
			// while 1000 ms leaves the picker minimum unchanged.
			if (exercise.getMinRepetitionTimeInMillis() > 1000L)
				repetitionTimePicker.setMinSelectionTimeInMillis(exercise.getMinRepetitionTimeInMillis());
		}

		// Only a WorkoutExerciseDb gets a labelled reset entry; for any other exercise the entry
		// and its row are hidden.
		if(exercise instanceof WorkoutExerciseDb)
		{
			ResourceProvider resourceProvider = ResourceProvider.getInstance(getActivity());
			resetPreference.setTheme(resourceProvider);
			resetPreference.setTitle(getPresenter().getString(ResourceIds.gmedaqqj_bsfevDuhpuxr));
			resetPreference.setSummary(getPresenter().getString(ResourceIds.gmedaqqj_bsfevDuhpuxrSsrlkfl));

		}
		else
		{
			resetPreference.setVisibility(View.GONE);
			resetRow.setVisibility(View.GONE);
		}

		// Transition names need API 21; appending the exercise id gives each image its own name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			image.setTransitionName(AppHelper.getString(ResourceIds.SiruloIi_ElrresigNayc, getActivity()) + exercise.getId());

		int resId = exercise.getImageResId(getActivity());
		image.setImageResource(resId);

		loadValues();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		requestParentSettings();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		setVisibleTypes(new BaseFragment.ScreenType[]{BaseFragment.ScreenType.PHONE});

		dialogManager = getPresenter().dialogManager.getDialog(MessageDialog.class);
		dialogManager.setResultListener(new ResultListener<MessageDialog.Params, DialogButton>()
		{
			@Override
			public void onResult(MessageDialog.Params params, DialogButton result)
			{
				// Only a positive answer resets the exercise.
				if (result.isPositive())
				{
					resetExercise(RepetitionsFragment.this);
				}
			}
		});
	}


	@Override
	public void onPause()
	{
		// Removing the listeners before pausing keeps picker changes from being written while the
		// fragment is not resumed.
		repetitionsPicker.setOnPreferenceChangedListener(null);
		repetitionTimePicker.setOnPreferenceChangedListener(null);
		super.onPause();
	}

	@Override
	public void onResume()
	{
		repetitionsPicker.setOnPreferenceChangedListener(this);
		repetitionTimePicker.setOnPreferenceChangedListener(this);
		resetPreference.setOnPreferenceClickListener(resetClickListener);
		super.onResume();
	}

	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// Keys "l" and "m", set in createContentView, tell the two pickers apart; any other key is
		// ignored.
		if (repetitionsPicker.getKey().equals(key))
		{
			exercise.setRepetitions(repetitionsPicker.getValue());
			updateTimeSummary();
			onSettingsChanged();
		}
		else if (repetitionTimePicker.getKey().equals(key))
		{
			exercise.setRepetitionTimeInMillis(repetitionTimePicker.getTimeInMillis());
			updateTimeSummary();
			onSettingsChanged();
		}
	}


	public final void updateTimeSummary()
	{
		// Reads the total time from the exercise, so each call here comes after a picker value has
		// been written or loaded.
		exerciseTimeSummary.setSummary(TimeFormatter.formatMillis(exercise.getExerciseTimeInMillis()));
	}

	public final void loadValues()
	{
		// Used both for the first load and after a reset: copies both values into the pickers,
		// then refreshes the summary.
		repetitionsPicker.setValue(exercise.getRepetitions());
		repetitionTimePicker.setTimeInMillis(exercise.getRepetitionTimeInMillis());
		updateTimeSummary();
	}

	public PreferenceClickHandler resetClickListener = new PreferenceClickHandler()
    {
        @Override
        public boolean handle(Preference p)
        {
            // Asks for confirmation with an empty title and the reset summary as the message; the
            // answer goes to the listener set in onCreate.
            dialogManager.show(new MessageDialog.Params("", getPresenter().getString(ResourceIds.gmedaqqj_bsfevDuhpuxrSsrlkfl)));
            return true;
        }
    };

	/**
	 * Resets the workout exercise and reloads the shown values.
	 */
	public static void resetExercise(RepetitionsFragment fragment)
	{
		((WorkoutExerciseDb) fragment.exercise).reset();
		// The cast needs a WorkoutExerciseDb, the only case in which onHolderReady shows the reset
		// entry. After the reset, the values are reloaded and onSettingsChanged is called.
		fragment.loadValues();
		fragment.onSettingsChanged();
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup view;
		// TVs and large screens get their own layout, which must hold every id looked up below.
		if (WorkoutHelper.isTvOrLargeScreen(getActivity()))
			view = (ViewGroup)inflater.inflate(LayoutIds.yaw_dzyllobg_ghutriec_kfhxgrtvsdih_fyjjjs, container, false);
		else
			view = (ViewGroup)inflater.inflate(LayoutIds.yaw_dzyllobg_ghutriec_kfhxgrtvsdih, container, false);

		image = view.findViewById(ViewIds.gmedaqqjDotvnkdyqc_ukoEcdbqvsg);
		repetitionsPicker = view.findViewById(ViewIds.gmedaqqj_zqxRgzuvxtumvq);
		repetitionsPicker.setKey("l");
		repetitionsRow = view.findViewById(ViewIds.gmedaqqj_nwiifohRtpqrqrnnxg);
		durationRow = view.findViewById(ViewIds.gmedaqqj_nwiifohEmedaqqjTsar);

		repetitionTimePicker = view.findViewById(ViewIds.gmedaqqj_zqxRgzuvxtumvTnlo);
		repetitionTimePicker.setKey("m");

		exerciseTimeSummary = view.findViewById(ViewIds.gmedaqqj_zfsEzohexsqTqkj);

		separator = view.findViewById(ViewIds.gmedaqqjSohgipqi_hebyzyynbBnsgSuviizea);
		resetPreference = view.findViewById(ViewIds.gmedaqqj_bsftqbuSttfgvex);
		resetRow = view.findViewById(ViewIds.gmedaqqj_nwiifohRtsfmzcSddhvnic);

		// Theming, titles and ranges are applied only when the fragment is attached and
		// NavigationState.currentIndex is 5. Otherwise the fields are looked up but left
		// unconfigured.
		boolean isAdded = isAttached() && NavigationState.currentIndex == 5;
		if (!isAdded)
			return view;

		ResourceProvider resourceProvider = ResourceProvider.getInstance(getActivity());

		repetitionsPicker.setTheme(resourceProvider);
		// Repetitions range from 1 to 250.
		repetitionsPicker.setMinValue(1);
		repetitionsPicker.setMaxValue(250);
		repetitionsPicker.setTitle(AppHelper.getString(ResourceIds.gmedaqqj_bscevsjkdne, getActivity()));

		repetitionTimePicker.setTheme(resourceProvider);
		repetitionTimePicker.setShowDays(false);
		repetitionTimePicker.setLongFormat(true);
		repetitionTimePicker.setTitle(AppHelper.getString(ResourceIds.gmedaqqj_bscevsjkdnTguc, getActivity()));

		exerciseTimeSummary.setTheme(resourceProvider);
		exerciseTimeSummary.setTitle(AppHelper.getString(ResourceIds.gmedaqqj_olrresigTiyc, getActivity()));
		exerciseTimeSummary.setPreferenceAsClickable(false);
		separator.setTheme(resourceProvider);
		separator.setTitle(getStringById(ResourceIds.gmedaqqj_lofeSojvxnsq));
		return view;
	}
}
