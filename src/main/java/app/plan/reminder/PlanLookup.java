/*
 * Reminder screen for starting a plan from a definition. Once the activity is created, it loads
 * the definition whose id is the fragment parameter, wraps it in a new WorkoutPlanDb, fills 30
 * days of workouts, turns the reminder on and binds the plan to the shared reminder views.
 * Changing the day count rebuilds the workout list, and a save opens the workout plan screen for
 * the saved plan's id.
 */
package app.plan.reminder;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.fragment.FragmentId;
import app.fragment.TypedMarker;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.workout.plan.list.WorkoutPlanFragment;
import app.workout.data.WorkoutPlanFilterSource;
import app.loader.LoadListener;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;

import java.util.List;

@FragmentId(35)
public class PlanLookup extends WorkoutPlanReminderFragment<Long>
{
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        TaskFuture loadPlanDetailFuture = ((WorkoutPlanFilterSource) getPresenter().navigator.workoutSource).getTask(WorkoutPlanFilterSource.LoadPlanDetailTask.class);
        LoadListener onLoaded = new LoadListener(views.progressLayout) {
            @Override
            public void deliver(Object id, Object data) {
                WorkoutPlanDb plan = new WorkoutPlanDb((WorkoutPlanDefinitionDb) data);
                // 30 days is the starting length, but assignWorkouts skips the rebuild if the new
                // plan already reports 30 workout days.
                assignWorkouts(plan, 30);
                plan.setReminderEnabled(true);
                bindWorkoutPlan(plan);
            }
        };

        TaskManager.Task loadPlanDetail = (TaskManager.Task) loadPlanDetailFuture;
        loadPlanDetail.attach(onLoaded);
        // The id from getParams is passed as the task's single argument.
        loadPlanDetail.start(new Long[]{getParams()});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasExtraExit = true;
    }

    @Override
    public void savePlan(WorkoutPlanDb plan)
    {
        // Runs only after a successful save; the saved plan's id is handed to the
        // WorkoutPlanFragment launcher.
        TypedMarker fragmentLauncher = getPresenter().fragmentChanger
                .createLauncher(WorkoutPlanFragment.class);
        Long planId = plan.getId();
        ((BaseFragmentChanger.Launcher) fragmentLauncher).show(planId);
    }


    @Override
    public void onWorkoutDaysChanged(int days)
    {
        super.onWorkoutDaysChanged(days);
        // The base hook does nothing, so here the current plan's workout list is regenerated for
        // the new day count.
        assignWorkouts(workoutPlan, days);
    }

    /**
     * Fills the plan with one entry per day index by cycling through the definition's workouts in
     * order: with workouts A, B, C and days 7, the days get A, B, C, A, B, C, A. The workout list
     * must be non-empty whenever days is positive, because get(0) runs on day 0.
     */
    public final void assignWorkouts(WorkoutPlanDb plan, int days)
    {
        // An unchanged day count keeps the existing workouts; otherwise the old list is cleared so
        // entries never pile up.
        if (plan.getWorkoutDays() == days) return;

        plan.setWorkoutDays(days);
        plan.getWorkouts().clear();

        List<WorkoutDefinitionDb> workouts = plan.getWorkoutPlan().getWorkoutList();

        // cycle through the plan's workouts, one per day
        int i = 0;
        for (int day = 0; day < days; day++)
        {
            WorkoutDefinitionDb workoutDef = workouts.get(i);
            WorkoutDb workout = new WorkoutDb(plan, workoutDef, day);
            plan.addMyWorkout(workout);

            if ((++i) >= workouts.size()) i = 0;
        }
    }
}
