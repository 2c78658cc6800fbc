/*
 * Exercise item for single-leg butt bridges. getVersion returns the single-leg bridge type code.
 * createTimingProvider builds a CountUpDownPauseCues sequence from the inherited exercise record
 * and the caller's context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.CountUpDownPauseCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SingleLegButtBridgeExercise extends ExerciseItemBase {
    public SingleLegButtBridgeExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        // Uses the single-leg constant, so the code differs from the one ButtBridgeExercise
        // reports.
        return WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        return new CountUpDownPauseCues(exercise, context);
    }

    public enum SingleLegButtBridgeMode
    {
        /**
         * The ints equal declaration positions: NONE is 0, COUNT_UP is 1 and COUNT_DOWN is 2.
         */
        NONE(0), COUNT_UP(1), COUNT_DOWN(2);
        public int value;
        SingleLegButtBridgeMode(int value){
            this.value = value;
        }
    }
}
