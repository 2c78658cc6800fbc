/*
 * Base for stages that show one WlwDataExercise from the parent WorkoutFragment. createContentView
 * inflates the shared layout and passes it to bindViews, which subclasses extend to find their own
 * views. onCreate reads the repetition index from the arguments, and getExercise fetches that
 * repetition from the host on first use and caches it. loadStage writes the exercise label into
 * nameText.
 */
package app.workout.exercise.stage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.workout.exercise3.WorkoutChildFragment;
import app.workout.screens.WorkoutFragment;
import app.workout.wlwdata.WlwDataExercise;

public abstract class ExerciseFragment extends WorkoutChildFragment
{
	// index of this stage in the host's repetition list
	public int exerciseIndex;
	public WlwDataExercise exercise;

	// /////////////////////////////////////////////////////////////////////////////////////
	//
	// WorkoutChildFragment
	//
	// /////////////////////////////////////////////////////////////////////////////////////

	public TextView nameText;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup contentView = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_yyhmdufqbyld_wafqbcciial, container, false);
		bindViews(contentView);
		return contentView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (getArguments() != null)
		{
			exerciseIndex = getArguments().getInt("wlwdata_c");
			getArguments().getLong("wlwdata_g");
		}
	}

	@Override
	public boolean isAttached()
	{
		// Because this resolves the exercise, any call to isAttached also triggers the first host
		// lookup.
		return super.isAttached() && getExercise() != null;
	}

	@Override
	public WorkoutFragment getWorkoutHost()
	{
		return (WorkoutFragment) getParentFragment();
	}

	@Override
	public void loadStage()
	{
		// nameText is bound only when createContentView runs bindViews, so loadStage has to follow
		// view creation.
		if (isAttached())
			nameText.setText(getExercise().getLabel(getActivity()));
	}

	// /////////////////////////////////////////////////////////////////////////////////////
	//
	// INITIAL
	//
	// /////////////////////////////////////////////////////////////////////////////////////

	public WlwDataExercise getExercise()
	{
		// The cast requires the host's repetition at exerciseIndex to be a WlwDataExercise.
		if (exercise == null)
			exercise = (WlwDataExercise) getWorkoutHost().getRepetitionAt(exerciseIndex);

		return exercise;
	}

	public void bindViews(ViewGroup view)
	{
		nameText = (TextView) view.findViewById(ViewIds.ydrwmcr_shhInhyhoptumv);
	}

	@Override
	public void onTick(long time)
	{
		super.onTick(time);
	}
}
