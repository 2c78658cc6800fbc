/*
 * Exercise item for squat thrust jumps. getVersion gives that type code. createTimingProvider
 * builds a SquatThrustJumpCues sequence from the inherited exercise record and the context passed
 * to the call.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.SquatThrustJumpCues;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SquatThrustJumpExercise extends ExerciseItemBase {
    public SquatThrustJumpExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // The context argument here, not the one given to the constructor, goes to the cues.
        return new SquatThrustJumpCues(exercise,context);
    }

    public enum SquatThrustJumpMode
    {
        /**
         * Five modes numbered 0 to 4 by position: NONE, then squat down, thrust, squat up and
         * jump. Unlike the burpee enum, there is no push-up step.
         */
        NONE(0), SQUAT_DOWN(1), THRUST(2), SQUAT_UP(3), JUMP(4);
        public int value;
        SquatThrustJumpMode(int value){
            this.value = value;
        }
    }
}
