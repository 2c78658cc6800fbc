/*
 * Exercise item for sit-ups. It reports the sit-up type code and hands the inherited exercise
 * record and the given context to a new CountDownUpPlainCues sequence.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.CountDownUpPlainCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SitUpsExercise extends ExerciseItemBase {
    public SitUpsExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_SIT_UPS.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // A new sequence object is returned on every call.
        return new CountDownUpPlainCues(exercise, context);
    }

    public enum SitUpsMode
    {
        /**
         * NONE is 0, COUNT_UP is 1 and COUNT_DOWN is 2, numbered in declaration order.
         */
        NONE(0), COUNT_UP(1), COUNT_DOWN(2);
        public int value;
        SitUpsMode(int value){
            this.value = value;
        }
    }
}
