/*
 * Exercise item for push-ups. It reports the push-up type code and builds a
 * CountDownUpTwoPhaseCues timing sequence over the inherited exercise record with the caller's
 * context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.CountDownUpTwoPhaseCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PushUpsExercise extends ExerciseItemBase {
    public PushUpsExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_PUSH_UPS.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // A new sequence object is returned on each call, so callers do not share one instance.
        return new CountDownUpTwoPhaseCues(exercise, context);
    }

    public enum PushUpsCountMode
    {
        /**
         * The ints follow declaration order: NONE is 0, COUNT_UP is 1 and COUNT_DOWN is 2.
         */
        NONE(0), COUNT_UP(1), COUNT_DOWN(2);
        public int value;
        PushUpsCountMode(int value){
            this.value = value;
        }
    }
}
