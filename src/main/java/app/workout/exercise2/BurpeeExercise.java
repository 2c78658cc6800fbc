/*
 * Exercise item for burpees. It returns the burpee type code as its version and passes the
 * inherited exercise record and the given context to a new SquatThrustPushUpJumpCues sequence.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.SquatThrustPushUpJumpCues;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class BurpeeExercise extends ExerciseItemBase {
    public BurpeeExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_BURPEE.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // Uses the context argument of this call, not the one given to the constructor.
        return new SquatThrustPushUpJumpCues(exercise,context);
    }

    public enum BurpeeMode
    {
        /**
         * Six modes numbered 0 to 5 in declaration order: NONE, then squat down, thrust, push up,
         * squat up and jump.
         */
        NONE(0), SQUAT_DOWN(1), THRUST(2),PUSH_UP(3), SQUAT_UP(4), JUMP(5);
        public int value;
        BurpeeMode(int value){
            this.value = value;
        }
    }
}
