/*
 * Lets the user pick a duration from minute, second and millisecond pickers and stores it on a
 * workout exercise. onCreateDialog takes the exercise from fragmentParams, or a new BREAK exercise
 * when none was passed, and wires the positive button. onCustomViewCreated sets up the pickers and
 * preselects the exercise's current repetition time. On confirmation the picked time is summed,
 * capped at five minutes, written back with setRepetitionTimeInMillis and delivered as a
 * DurationResult, which reads the fragment's durationMillis.
 */
package app.workout.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.ResultDialogFragment;
import app.dialog2.BooleanResultListener;
import app.dialog2.CustomViewListener;
import app.dialog2.DialogController;
import app.helper.AppHelper;
import app.picker.number.NumberAdapter;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.time.TimeFormatter;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.ui.picker.number.CustomNumberPicker;
import com.drabedex.ui.picker.number.NumberPicker;

public class DurationPickerDialogFragment extends ResultDialogFragment<WorkoutExerciseDb, DurationPickerDialogFragment.DurationResult> implements CustomViewListener
{
	public DialogController dialog;
	public WorkoutExerciseDb exercise;

	public NumberPicker minutesPicker, secondsPicker;
	public CustomNumberPicker millisPicker;
	public long durationMillis;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// Falling back to a new exercise ensures the positive handler always has an exercise to
		// write the duration to.
		exercise = fragmentParams;
		if (exercise == null)
			exercise = new WorkoutExerciseDb(WlwExerciseType.BREAK);

		dialog = new DialogController(getActivity());
		dialog.customViewListener = this;
		dialog.setPositiveText(AppHelper.getString2(ResourceIds.em_nsbrtm_gnvg, getActivity()));
		dialog.negativeText = AppHelper.getString2(ResourceIds.em_nsbrtm_qnneob, getActivity());
		dialog.customLayoutRes = LayoutIds.yaw_bqyqnq_jotuewibdcii;
		dialog.booleanResultListener = new BooleanResultListener()
		{
			@Override
			public void onResult(boolean positiveResult)
			{
				if (positiveResult)
				{
					// The 1000L literal makes the product a long; for example, 4 min 30 s 250 ms
					// gives 240000 + 30000 + 250 = 270250.
					durationMillis = minutesPicker.getValue() * 1000L * 60;
					durationMillis += secondsPicker.getValue() * 1000L;
					durationMillis += millisPicker.getValue();
					// Duration is limited to 5 minutes
					if (durationMillis > 300000L)
					{
						// The picker ranges reach up to 5 min 59 s 750 ms, which is 359750 ms, so
						// the value is clamped to 300000 and a toast names the limit.
						durationMillis = 300000L;
						Toast.makeText(getActivity(), getString(ResourceIds.cx_preferences_timer_maxValueReached) + ": " + TimeFormatter.formatMillis(300000L), Toast.LENGTH_LONG).show();
					}

					exercise.setRepetitionTimeInMillis(durationMillis);
					// DurationResult holds no copy of the value, so getDuration returns whatever
					// durationMillis holds at the moment it is called.
					deliverResultSupport(new DurationResult());
				}
			}
		};
		dialog.setTitle(AppHelper.getString2(ResourceIds.Bgemi, getActivity()));
		return dialog.createDialog(null);
	}

	@Override
	public void onCustomViewCreated(View view)
	{
		((TextView) view.findViewById(ViewIds.fxaxmoWtquchtBbucz_fvbBwdkyMazAbndwqbVyqto)).setText(getString(ResourceIds.cx_preferences_timer_maxAllowedValue) + " " + TimeFormatter.formatMillis(300000L));
		((TextView) view.findViewById(ViewIds.fxaxmoWtquchtBbucz_fvbBwdkyTiooMkcufca)).setText(getString(ResourceIds.cx_utils_calendar_short_minutes));
		((TextView) view.findViewById(ViewIds.fxaxmoWtquchtBbucz_fvbBwdkyTiooSgrozba)).setText(getString(ResourceIds.cx_utils_calendar_short_seconds));
		((TextView) view.findViewById(ViewIds.fxaxmoWtquchtBbucz_fvbBwdkyTiooMkaluq)).setText(getString(ResourceIds.cx_preferences_timer_millis));

		minutesPicker = (NumberPicker) view.findViewById(ViewIds.fxaxmoWtquchtBbucz_basRjoohvtkydTxmqMqlzsog);
		minutesPicker.setMin(0);
		minutesPicker.setMax(5);

		secondsPicker = (NumberPicker) view.findViewById(ViewIds.fxaxmoWtquchtBbucz_basRjoohvtkydTxmqSmatmng);
		secondsPicker.setMin(0);
		secondsPicker.setMax(59);

		millisPicker = (CustomNumberPicker) view.findViewById(ViewIds.fxaxmoWtquchtBbucz_basRjoohvtkydTxmqMqjqhc);
		// Milliseconds can only be picked in quarter-second steps: 0, 250, 500 or 750.
		millisPicker.setAdapter(new NumberAdapter(new Integer[]{0, 250, 500, 750}));

		if (exercise != null)
		{
			long duration = exercise.getRepetitionTimeInMillis();
			int
					minutes = 0,
					seconds = 0,
					millis = 0;

			// A duration of zero or less leaves all three pickers at 0.
			if (duration > 0)
			{
				long
						years = (duration / (1000L * 60 * 60 * 24 * 365)),
						days = ((duration / (1000L * 60 * 60 * 24)) % 365),
						hours = ((duration / (1000L * 60 * 60)) % 24);

				// The modulo drops hours and larger units, so only the remainder below one hour is
				// shown; for example, 95250 ms gives 1 min, 35 s and 250 ms.
				minutes = (int) ((duration / (1000L * 60)) % 60);
				seconds = (int) ((duration / (1000L)) % 60);
				millis = (int) (duration % 1000);

			}

			minutesPicker.setSelectedValue(minutes);
			secondsPicker.setSelectedValue(seconds);
			millisPicker.setSelectedValue(millis);
		}
		else
			secondsPicker.setSelectedValue(30);
	}

	public class DurationResult
	{
		public long getDuration()
		{
			return durationMillis;
		}
	}
}
