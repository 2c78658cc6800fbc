/*
 * Runs a stored workout definition as given. When views are ready it passes the item itself to
 * loadWorkout, without copying it. After the activity is created it sets a fixed subtitle from
 * resources.
 */
package app.workout.screens;

import android.os.Bundle;

import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;

@FragmentId(10)
public class WorkoutDefinitionFragment extends WorkoutFragment<WorkoutDefinitionDb> {
    public WorkoutDefinitionDb workoutDefinition;

    @Override
    public void onViewsReady() {
        this.workoutDefinition = getItem();
        loadWorkout(this.workoutDefinition);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setSubtitle(AppHelper.getString2(ResourceIds.gmedaqqj_RiaDgwe, getActivity()));
    }
}
