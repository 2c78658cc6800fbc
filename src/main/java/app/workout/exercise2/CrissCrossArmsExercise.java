/*
 * Exercise item for criss-cross arms. getVersion gives the criss-cross type code.
 * createTimingProvider returns a new AlternatingCountSequence built from the inherited exercise
 * record and the supplied context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.AlternatingCountSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CrissCrossArmsExercise extends ExerciseItemBase {
    public CrissCrossArmsExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        // The item's version is this exercise's WlwExerciseType code.
        return WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        return new AlternatingCountSequence(exercise, context);
    }

    public enum CrissCrossMode
    {
        /**
         * Right is numbered before left: NONE is 0, COUNT_RIGHT is 1 and COUNT_LEFT is 2, in
         * declaration order.
         */
        NONE(0), COUNT_RIGHT(1), COUNT_LEFT(2);
        public int value;
        CrissCrossMode(int value){
            this.value = value;
        }
    }
}
