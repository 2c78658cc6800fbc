/*
 * Exercise item for squats. It returns the squat type code and supplies a CountDownUpSecondCues
 * timing sequence built from the inherited exercise record and the caller's context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.CountDownUpSecondCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SquatsExercise extends ExerciseItemBase {
    public SquatsExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_SQUATS.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // Each call creates a new sequence object over the inherited exercise record.
        return new CountDownUpSecondCues(exercise, context);
    }

    public enum SquatsMode
    {
        /**
         * The stored ints follow declaration order: NONE is 0, COUNT_UP is 1 and COUNT_DOWN is 2.
         */
        NONE(0), COUNT_UP(1), COUNT_DOWN(2);
        public int value;
        SquatsMode(int value){
            this.value = value;
        }
    }
}
