/*
 * Runs one workout exercise on its own. When views are ready it clones the item and builds a
 * workout definition named after it. It then swaps in a plan made with the no-argument
 * constructor, zeroes the countdown flag, adds the clone and loads the definition. Titles come
 * from the clone.
 */
package app.workout.screens;

import android.os.Bundle;

import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

@FragmentId(10)
public class WorkoutExerciseFragment extends WorkoutFragment<WorkoutExerciseDb> {
    public WorkoutDefinitionDb workoutDefinition;
    public WorkoutExerciseDb workoutExercise;

    @Override
    public void onViewsReady() {
        try {
            this.workoutExercise = getItem().clone();
            this.workoutDefinition = new WorkoutDefinitionDb(getActivity(), this.workoutExercise.getName(), new WorkoutPlanDefinitionDb(this.workoutExercise.getName(), WorkoutPlanColor.COLOR_1));
            // This replaces the named plan given to the constructor just above with one built by
            // the no-argument constructor.
            this.workoutDefinition.setWorkoutPlan(new WorkoutPlanDefinitionDb());
            this.workoutDefinition.getCountdownFlag().workout.mCountdownFlag = 0;
            this.workoutDefinition.addWorkoutExercise(this.workoutExercise);
            loadWorkout(this.workoutDefinition);
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void updateTitles() {
        // This depends on onViewsReady having set workoutExercise; an earlier call throws
        // NullPointerException.
        setTitle2(this.workoutExercise.getName());
        setSubtitle(AppHelper.getString2(ResourceIds.EmedaqqjDoab, getActivity()));
    }
}
