/*
 * Final step after a workout definition is saved from the editor: it clears the editor's
 * data-changed flag and rebuilds the options menu.
 */
package app.workouts.plan;

import android.app.Activity;

import app.loader.LoadListener;
import app.callback.DialogCallback;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;

public class InvalidateMenuCallback extends LoadListener<WorkoutDefinitionDb, Boolean> {
    public InvalidateMenuCallback(PlanDefinitionCallback owner, DialogCallback progressLayout)
    {
        super(progressLayout);
        this.owner = owner;
    }

    public final PlanDefinitionCallback owner;

    @Override
    public void deliver(WorkoutDefinitionDb res1, Boolean res2)
    {
        owner.owner.dataChanged = false;
        Activity activity = owner.owner.getActivity();
        // getActivity returns null once the fragment is detached, so the menu is invalidated only
        // while an activity is attached.
        if (activity != null)
            activity.invalidateOptionsMenu();
    }
}
