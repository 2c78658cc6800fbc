/*
 * Reminder-only editor for an existing plan: it hides the day-count picker, loads the stored plan
 * whose id is the fragment parameter and binds it as it is, and after a successful save it simply
 * pops back to the previous screen.
 */
package app.plan.reminder;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.loader.LoadListener;
import app.fragment.FragmentId;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.workout.data.WorkoutPlanSource;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;

@FragmentId(34)
public class ReminderOnlyFragment extends WorkoutPlanReminderFragment<Long>
{
    @Override
    public void savePlan(WorkoutPlanDb plan)
    {
        getPresenter().fragmentChanger.popFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        views.daysPicker.setVisibility(View.GONE);

        // LoadPlanTask delivers a ready WorkoutPlanDb rather than a definition, so no workouts are
        // generated here.
        TaskFuture planDetailFuture = ((WorkoutPlanSource) getPresenter().navigator.workoutPlanSource).getTask(WorkoutPlanSource.LoadPlanTask.class);
        LoadListener onLoaded = new LoadListener(views.progressLayout) {
            @Override
            public void deliver(Object id, Object data) {
                bindWorkoutPlan((WorkoutPlanDb) data);
            }
        };
        TaskManager.Task planDetailTask = (TaskManager.Task) planDetailFuture;
        planDetailTask.attach(onLoaded);
        planDetailTask.start(new Long[]{getParams()});
    }
}
