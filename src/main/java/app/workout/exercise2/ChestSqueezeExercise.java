/*
 * Exercise item for chest squeezes. It reports the chest squeeze type code and hands the inherited
 * exercise record to a new SqueezeCues sequence for the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.SqueezeCues;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ChestSqueezeExercise extends ExerciseItemBase {
    public ChestSqueezeExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_CHEST_SQUEEZE.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // The context passed to this call, not the constructor's, goes to the cue sequence.
        return new SqueezeCues(exercise, context);
    }

    public enum ChestSqueezeMode
    {
        /**
         * Only two modes: NONE at 0 and SQUEEZE at 1, both numbered by declaration position.
         */
        NONE(0), SQUEEZE(1);
        public int value;
        ChestSqueezeMode(int value){
            this.value = value;
        }
    }
}
