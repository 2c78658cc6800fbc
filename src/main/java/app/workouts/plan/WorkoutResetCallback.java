/*
 * Closes the workout editor once its workout has been saved, by popping the current fragment
 * through the editor's fragment changer.
 */
package app.workouts.plan;

import app.loader.LoadListener;
import app.callback.DialogCallback;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;

public class WorkoutResetCallback extends LoadListener<WorkoutDefinitionDb, Boolean> {
    public WorkoutResetCallback(WorkoutPlanLoadCallback owner, DialogCallback progressLayout)
    {
        super(progressLayout);
        this.owner = owner;
    }

    public final WorkoutPlanLoadCallback owner;

    @Override
    public void deliver(WorkoutDefinitionDb res1, Boolean res2)
    {
        // owner.owner is the editor fragment held by WorkoutPlanLoadCallback.
        owner.owner.getPresenter().fragmentChanger.popFragment();
    }
}
