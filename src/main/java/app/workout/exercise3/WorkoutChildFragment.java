/*
 * Base for child fragments of the workout host that get timer ticks both before and after the
 * workout data exists. On activity creation it takes the host's workout state at once, or
 * registers as a listener until the host has one. accept stores the workout, calls loadStage, then
 * replays ticks queued while it was missing. onDestroy unregisters from the host.
 */
package app.workout.exercise3;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;

import app.about.BaseFragment;
import app.service.KeyedTask;
import app.ui.soundselector.TimerCallbacks;
import app.workout.plan.build.WorkoutItemsBuilder;
import app.workout.screens.WorkoutFragment;
import app.workout.screens.WorkoutItemCallback;

public abstract class WorkoutChildFragment extends BaseFragment implements TimerCallbacks, WorkoutItemCallback
{
	public WorkoutItemsBuilder workout;
	public abstract void loadStage();

	/**
	 * Ticks that come before accept are queued rather than dropped, so the time and steps they
	 * carry still reach updateTime once the stage is loaded.
	 */
	@Override
	public void onTick(final long millis)
	{
		if (workout == null)
		{
			pendingTasks.add(new KeyedTask(1)
			{
				@Override
				public void run()
				{
					updateTime(millis);

				}
			});
		}
		else
		{
			updateTime(millis);
		}
	}
	public abstract void updateTime(long millis);


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The host is null when there is no parent fragment, and then neither path runs.
		WorkoutFragment workoutFragment = getWorkoutHost();
		if (workoutFragment != null)
		{
			WorkoutItemsBuilder wb = workoutFragment.workoutState;
			if (wb != null)
			{
				accept(wb);
			}
			else
			{
				workoutFragment.workoutStateListeners.add(this);
			}
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		WorkoutFragment workoutFragment = getWorkoutHost();
		if (workoutFragment != null)
		{
			workoutFragment.workoutStateListeners.remove(this);
		}
	}

	/**
	 * Casts the parent fragment; this throws ClassCastException if the parent is not a
	 * WorkoutFragment.
	 */
	public WorkoutFragment getWorkoutHost()
	{
		return (WorkoutFragment) getParentFragment();
	}


	// ticks that arrive before the workout is attached; replayed in accept()
	public HashSet<KeyedTask> pendingTasks = new HashSet<>();

	/**
	 * Replays from a copy, so removing entries from the set does not disturb the loop. A HashSet
	 * has no order, so queued ticks may replay in any order, not in arrival order.
	 */
	@Override
	public void accept(WorkoutItemsBuilder workoutItemsBuilder)
	{
		workout = workoutItemsBuilder;
		loadStage();
		if(!pendingTasks.isEmpty())
		{
			ArrayList<Runnable> tasks = new ArrayList<>(pendingTasks);
			for (Runnable task : tasks)
			{
				task.run();
				pendingTasks.remove(task);
			}
		}
	}
}
