/*
 * Shows a stored workout in the editor as read-only and opens its history screen. loadInitialData
 * runs a task with the workout id from the params, keeps the returned record in myWorkout and
 * gives its definition to setWorkout. myWorkout is saved as a Parcelable and restored on
 * recreation, and startWorkout needs it to be set.
 */
package app.workouts.plan;

import android.os.Bundle;

import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.loader.LoadListener;
import app.res.ids2.ResourceIds;
import app.task.TaskFuture;
import app.ui.navigation.NavigationState;
import app.workout.data.WorkoutPlanSource;
import app.workout.screens.WorkoutHistoryFragment;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;

@FragmentId(12)
public class MyWorkoutFragment extends EditWorkoutFragment
{
    @Override
    public void loadInitialData()
    {
        TaskFuture task = ((WorkoutPlanSource) getPresenter().navigator.workoutPlanSource)
                .getTask(WorkoutPlanSource.LoadWorkoutTimeTask.class);
        task.onSuccess(new LoadListener<Integer, WorkoutDb>(progressLayout)
                {
                    @Override
                    public void deliver(Integer res1, WorkoutDb res2)
                    {
                        // Kept so that startWorkout can pass its id and so that it survives
                        // recreation through the instance state.
                        myWorkout = res2;
                        setWorkout(res2.getWorkout());
                    }
                });
        task.start(new Integer[]{getParams().workoutId});
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_MY_WORKOUT))
        {
            myWorkout = savedInstanceState.getParcelable(ARG_MY_WORKOUT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        if (myWorkout != null)
        {
            savedInstanceState.putParcelable(ARG_MY_WORKOUT, myWorkout);
        }
    }

    private static final String ARG_MY_WORKOUT = "ARG_MY_WORKOUT";
    public WorkoutDb myWorkout;


    @Override
    public void startWorkout()
    {
        NavigationState.setIndex(10);

        // Logs an event with two resource strings and the current workout's name before the
        // history screen opens.
        getPresenter().getAppConfig().logEventWithParam(AppHelper.getString(ResourceIds.history_header_title, getContext()),
                AppHelper.getString(ResourceIds.history_header_subtitle, getContext()),
                workout.getName());

        // Uses the stored record's id, so myWorkout must already be set by the load or by the
        // restore.
        getPresenter().fragmentChanger.createLauncher(WorkoutHistoryFragment.class).show(myWorkout.getId());
    }

    @Override
    public boolean isEditable()
    {
        return false;
    }
}
