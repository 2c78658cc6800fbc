/*
 * Exercise item for stepping up onto a chair. getVersion reports that type code.
 * createTimingProvider returns a new EightCountSequence built from the inherited exercise record
 * and the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.EightCountSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class StepUpOntoChairExercise extends ExerciseItemBase {
    public StepUpOntoChairExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_STEP_UP_ONTO_CHAIR.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // Every call returns a new sequence for the context passed in.
        return new EightCountSequence(exercise, context);
    }

    /**
     * Nine constants numbered 0 to 8 in declaration order. The four "one" modes (1 to 4) go right
     * up, left up, right down, left down. The four "two" modes (5 to 8) start with the left leg:
     * left up, right up, left down, right down.
     */
    public enum StepUpMode {
        NONE(0),
        COUNT_ONE_RIGHT_UP(1),
        COUNT_ONE_LEFT_UP(2),
        COUNT_ONE_RIGHT_DOWN(3),
        COUNT_ONE_LEFT_DOWN(4),
        COUNT_TWO_LEFT_UP(5),
        COUNT_TWO_RIGHT_UP(6),
        COUNT_TWO_LEFT_DOWN(7),
        COUNT_TWO_RIGHT_DOWN(8);

        public int value;

        StepUpMode(int value) {
            this.value = value;
        }
    }
}
