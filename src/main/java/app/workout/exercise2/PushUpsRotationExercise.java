/*
 * Exercise item for push-ups with rotation. getVersion returns that type code.
 * createTimingProvider builds a CountDownUpSideCues sequence from the inherited exercise record
 * and the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.CountDownUpSideCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PushUpsRotationExercise extends ExerciseItemBase {
    public PushUpsRotationExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // Each call creates a new sequence object from the inherited exercise record.
        return new CountDownUpSideCues(exercise, context);
    }

    public enum PushUpsRotationCountMode
    {
        /**
         * Six modes numbered 0 to 5 by position: NONE, COUNT_UP, COUNT_DOWN, the side modes
         * COUNT_RIGHT at 3 and COUNT_LEFT at 4, and UP_NO_COUNT at 5.
         */
        NONE(0), COUNT_UP(1), COUNT_DOWN(2), COUNT_RIGHT(3), COUNT_LEFT(4), UP_NO_COUNT(5);
        public int value;
        PushUpsRotationCountMode(int value){
            this.value = value;
        }
    }
}
