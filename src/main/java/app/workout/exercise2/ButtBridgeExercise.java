/*
 * Exercise item for butt bridges. getVersion yields the butt bridge type code.
 * createTimingProvider wraps the inherited exercise record in a new CountUpDownDelayCues sequence
 * for the supplied context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.CountUpDownDelayCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ButtBridgeExercise extends ExerciseItemBase {
    public ButtBridgeExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        // The code comes from the shared WlwExerciseType enum, so it matches the code stored for
        // this exercise type.
        return WlwExerciseType.EXERCISE_BUTT_BRIDGE.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        return new CountUpDownDelayCues(exercise, context);
    }

    public enum ButtBridgeMode
    {
        /**
         * NONE is 0, COUNT_UP is 1 and COUNT_DOWN is 2, matching declaration order.
         */
        NONE(0), COUNT_UP(1), COUNT_DOWN(2);
        public int value;
        ButtBridgeMode(int value){
            this.value = value;
        }
    }
}
