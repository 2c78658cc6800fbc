/*
 * Exercise item for triceps dips on a chair. It reports that type code and builds a
 * DownUpCountSequence from the inherited exercise record and the supplied context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.DownUpCountSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class TricepsDipOnChairExercise extends ExerciseItemBase {
    public TricepsDipOnChairExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_TRICEPS_DIP_ON_CHAIR.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // A new sequence object is created on each call, tied to the context passed here.
        return new DownUpCountSequence(exercise, context);
    }

    public enum TricepsDipMode
    {
        /**
         * NONE is 0, COUNT_UP is 1 and COUNT_DOWN is 2, matching declaration positions.
         */
        NONE(0), COUNT_UP(1), COUNT_DOWN(2);
        public int value;
        TricepsDipMode(int value){
            this.value = value;
        }
    }
}
