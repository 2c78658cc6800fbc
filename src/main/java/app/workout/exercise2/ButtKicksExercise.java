/*
 * Exercise item for butt kicks. It reports the butt kicks type code and builds a
 * TimedSideCountCues sequence from the inherited exercise record and the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.TimedSideCountCues;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ButtKicksExercise extends ExerciseItemBase {
    public ButtKicksExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_BUTT_KICKS.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // Each call returns a new sequence object tied to the context passed here.
        return new TimedSideCountCues(exercise, context);
    }

    public enum ButtKicksMode
    {
        /**
         * Side modes in declaration order: NONE is 0, COUNT_RIGHT is 1 and COUNT_LEFT is 2, so
         * right precedes left.
         */
        NONE(0), COUNT_RIGHT(1), COUNT_LEFT(2);
        public int value;
        ButtKicksMode(int value){
            this.value = value;
        }
    }
}
