/*
 * Chains two tasks: when the plan definition task succeeds, this callback saves the editor's
 * current workout definition, then InvalidateMenuCallback clears the data-changed flag and
 * refreshes the menu.
 */
package app.workouts.plan;

import app.loader.LoadListener;
import app.callback.DialogCallback;
import app.task.TaskFuture;
import app.workout.data.WorkoutTasks;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;

public class PlanDefinitionCallback extends LoadListener<WorkoutPlanDefinitionDb, Boolean> {
    public PlanDefinitionCallback(WorkoutEditorFragment owner, DialogCallback progressLayout)
    {
        super(progressLayout);
        this.owner = owner;
    }

    public final WorkoutEditorFragment owner;

    @Override
    public void deliver(WorkoutPlanDefinitionDb res1, Boolean res2)
    {
        TaskFuture<WorkoutDefinitionDb, Boolean> task = ((WorkoutTasks) owner.getPresenter().navigator.planSource)
                .saveTask();
        task.onSuccess(new InvalidateMenuCallback(this, WorkoutEditorFragment.getProgressLayout(owner)));
        // Saves owner.workout as it is when the result is delivered, not as it was when the
        // callback was created.
        task.start(new WorkoutDefinitionDb[]{owner.workout});
    }}
