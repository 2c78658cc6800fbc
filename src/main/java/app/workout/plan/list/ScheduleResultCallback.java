/*
 * Turns the Boolean result of a plan task into a short toast for the plan list fragment, then
 * refreshes that list.
 */
package app.workout.plan.list;

import android.widget.Toast;

import app.loader.LoadListener;
import app.callback.DialogCallback;
import app.res.ids2.ResourceIds;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;

public class ScheduleResultCallback extends LoadListener<WorkoutPlanDb, Boolean> {
    public ScheduleResultCallback(WorkoutPlanListFragment owner, DialogCallback progressIndicator)
    {
        super(progressIndicator);
        this.owner = owner;

    }
    public final WorkoutPlanListFragment owner;
    @Override
    public void deliver(WorkoutPlanDb workoutPlan, Boolean found) {
        // True selects the success text and false the failure text; both are read through the
        // owner's activity.
        String msg = found
                ? WorkoutPlanListFragment.getStringRes(owner, ResourceIds.plan_task_success_message)
                : WorkoutPlanListFragment.getTextRes(owner, ResourceIds.plan_task_failure_message);
        msg = msg.replace("{0}", WorkoutPlanListFragment.getTextResAlt(owner, ResourceIds.workout_plans_title));

        // The toast needs an attached activity, so it is skipped after detach, but the reload
        // below still runs.
        if(owner.isAttached())
        {
            Toast.makeText(owner.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }

        WorkoutPlanListFragment.reloadPlans(owner);
    }
}
