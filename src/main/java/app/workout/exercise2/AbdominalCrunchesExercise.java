/*
 * Exercise item for abdominal crunches. getVersion reports the crunch type code from
 * WlwExerciseType. createTimingProvider builds a CountUpDownCues sequence from the inherited
 * exercise record and the caller's context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.CountUpDownCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class AbdominalCrunchesExercise extends ExerciseItemBase {
    public AbdominalCrunchesExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        return WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        // Every call builds a new cue sequence; the item keeps no cached one.
        return new CountUpDownCues(exercise, context);
    }

    public enum AbdominalCountMode
    {
        /**
         * The ints follow declaration order, from NONE at 0 to COUNT_DOWN at 2.
         */
        NONE(0), COUNT_UP(1), COUNT_DOWN(2);
        public int value;
        AbdominalCountMode(int value){
            this.value = value;
        }
    }
}
