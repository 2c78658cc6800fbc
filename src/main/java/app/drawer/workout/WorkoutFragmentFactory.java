/*
 * Builds the fragment for one workout stage. The stage's version code is turned into an exercise
 * type, the type picks a fragment class, and the stage position plus the workout time go into the
 * fragment's arguments. One TimedStep is reused across calls, so its count holds the last
 * requested position.
 */
package app.drawer.workout;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.resources.strings.AppException;
import app.workout.exercise.stage.fragment.CountdownFragment;
import app.workout.exercise.stage.fragment.ImageExerciseFragment;
import app.workout.exercise.stage.fragment.SimpleExerciseFragment;
import app.workout.exercise3.ExerciseFactory;
import app.workout.exercise3.TimedStep;
import app.workout.plan.build.WorkoutItemsBuilder;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class WorkoutFragmentFactory {
    public TimedStep data;
    public ExerciseFactory typeFactory;
    public WorkoutItemsBuilder workout;

    public WorkoutFragmentFactory(long time, WorkoutItemsBuilder workout) {
        this.workout = workout;
        data = new TimedStep();
        data.time = time;
        typeFactory = new ExerciseFactory();
    }

    public Fragment createFragment(int position) {
        Fragment fragment;

        WlwExerciseType type;
        try {
            // An unknown version code ends the call with IllegalStateException, after logging the
            // position against the stage count.
            type = WlwExerciseType.fromCode(workout.getStage(position).getVersion());
        } catch (AppException e) {
            Log.wtf("cx_hw", "Incorrect workout stages structure: " + position + "/" + workout.getStageCount());
            e.printStackTrace();
            throw new IllegalStateException(e);
        }

        data.count = position;

        // Start, end and information stages share a plain fragment; next-exercise info and breaks
        // get their own classes, and every other type comes from ExerciseFactory.
        if (WlwExerciseType.START_OF_WORKOUT == type ||
            WlwExerciseType.END_OF_WORKOUT == type ||
            WlwExerciseType.INFORMATION == type) {
            fragment = new SimpleExerciseFragment();
        } else if (WlwExerciseType.NEXT_EXERCISE_INFORMATION == type) {
            fragment = new ImageExerciseFragment();
        } else if (WlwExerciseType.BREAK == type) {
            fragment = new CountdownFragment();
        } else {
            fragment = typeFactory.create(type);
        }

        Bundle bundle = new Bundle(2);
        bundle.putInt("wlwdata_c", data.count);
        bundle.putLong("wlwdata_g", data.time);
        fragment.setArguments(bundle);

        return fragment;
    }
}
