/*
 * Exercise item for side lunges. getVersion yields the side lunge type code. createTimingProvider
 * wraps the inherited exercise record in a new SideNoneSideCues sequence for the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.SideNoneSideCues;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SideLungesExercise extends ExerciseItemBase {
    public SideLungesExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_SIDE_LUNGES.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // Every call returns a new sequence tied to the context passed in.
        return new SideNoneSideCues(exercise, context);
    }

    public enum SideLungesMode
    {
        /**
         * NONE is 0, RIGHT is 1 and LEFT is 2; unlike similar enums, these names carry no COUNT_
         * prefix.
         */
        NONE(0), RIGHT(1), LEFT(2);
        public int value;
        SideLungesMode(int value){
            this.value = value;
        }
    }
}
