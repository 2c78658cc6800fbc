/*
 * Exercise item for a workout break. It reports the BREAK type code, hands the inherited exercise
 * record to a new SecondTickCues sequence, and returns a fixed table name string. Its nested enum
 * lists the count modes for a break.
 */
package app.workout.exercise;

import android.content.Context;

import app.workout.cues.SecondTickCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class BreakExercise extends ExerciseItemBase {
    public BreakExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        // The type code is returned as this item's version, so the number depends on the exercise
        // type alone.
        return WlwExerciseType.BREAK.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        return new SecondTickCues(exercise, context);
    }

    public String getTableName() {
        return "wlwdata_y";
    }

    public enum BreakCountMode
    {
        /**
         * Each constant stores an int equal to its declaration position: NONE is 0 and COUNT is 1.
         */
        NONE(0), COUNT(1);
        public int value;
        BreakCountMode(int value){
            this.value = value;
        }
    }
}
