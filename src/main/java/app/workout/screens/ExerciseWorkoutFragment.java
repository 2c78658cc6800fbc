/*
 * Runs a single exercise as a one-off workout. When views are ready it clones the exercise passed
 * as the item and builds a new workout definition and plan named after it. It then zeroes the
 * countdown flag, adds the exercise with order 1 and hands the definition to loadWorkout. Titles
 * come from the cloned exercise, and no plan color is applied.
 */
package app.workout.screens;

import android.os.Bundle;

import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

@FragmentId(10)
public class ExerciseWorkoutFragment extends WorkoutFragment<ExerciseDb> {
    public ExerciseDb exercise;
    public WorkoutDefinitionDb workoutDefinition;

    @Override
    public void onViewsReady() {
        try {
            // The clone, not the caller's item, is the object placed in the definition below.
            this.exercise = getItem().clone();
            this.workoutDefinition = new WorkoutDefinitionDb(getActivity(), this.exercise.getName(), new WorkoutPlanDefinitionDb(this.exercise.getName(), WorkoutPlanColor.COLOR_1));
            this.workoutDefinition.getCountdownFlag().workout.mCountdownFlag = 0;
            WorkoutExerciseDb workoutExerciseDb = new WorkoutExerciseDb(this.exercise.getExerciseType());
            workoutExerciseDb.setExerciseDb(this.exercise);
            workoutExerciseDb.setOrder(1);
            this.workoutDefinition.addWorkoutExercise(workoutExerciseDb);
            loadWorkout(this.workoutDefinition);
        } catch (CloneNotSupportedException e) {
            // A clone failure is rethrown unchecked, so the screen fails instead of loading an
            // empty workout.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void updateTitles() {
        // This reads the exercise set in onViewsReady, so a call before that throws
        // NullPointerException.
        setTitle2(this.exercise.getName());
        setSubtitle(AppHelper.getString2(ResourceIds.EmedaqqjDoab, getActivity()));
    }

    /**
     * Left empty, so a single-exercise workout keeps no plan color.
     */
    @Override
    public void applyPlanColor() {
    }
}
