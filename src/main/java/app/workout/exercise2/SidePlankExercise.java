/*
 * Exercise item for side planks. It reports the side plank type code and builds a PlankCues timing
 * sequence over the inherited exercise record with the supplied context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.PlankCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SidePlankExercise extends ExerciseItemBase {
    public SidePlankExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        // The type code from WlwExerciseType serves as this item's version.
        return WlwExerciseType.EXERCISE_SIDE_PLANK.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        return new PlankCues(exercise, context);
    }

    public enum SidePlankMode
    {
        /**
         * Two modes numbered by position: NONE at 0 and PLANK at 1.
         */
        NONE(0), PLANK(1);
        public int value;
        SidePlankMode(int value){
            this.value = value;
        }
    }
}
