/*
 * Chains two tasks like PlanDefinitionCallback: after the plan definition task succeeds it saves
 * the editor's workout, but on success WorkoutResetCallback pops the editor fragment instead of
 * refreshing the menu.
 */
package app.workouts.plan;

import app.loader.LoadListener;
import app.callback.DialogCallback;
import app.task.TaskFuture;
import app.workout.data.WorkoutTasks;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;

public class WorkoutPlanLoadCallback extends LoadListener<WorkoutPlanDefinitionDb, Boolean> {
    public WorkoutPlanLoadCallback(WorkoutEditorFragment owner, DialogCallback progressLayout)
    {
        super(progressLayout);
        this.owner = owner;
    }


    public final WorkoutEditorFragment owner;
    @Override
    public void deliver(WorkoutPlanDefinitionDb res1, Boolean res2)
    {
        // Both the progress layout and the workout are read from the editor only when the plan
        // result arrives.
        TaskFuture<WorkoutDefinitionDb, Boolean> task = ((WorkoutTasks) owner.getPresenter().navigator.planSource)
                .saveTask();
        task.onSuccess(new WorkoutResetCallback(this, WorkoutEditorFragment.getProgressLayout(owner)));
        task.start(new WorkoutDefinitionDb[]{owner.workout});
    }

}
