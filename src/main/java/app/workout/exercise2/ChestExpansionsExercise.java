/*
 * Exercise item for chest expansions. getVersion returns the chest expansion type code.
 * createTimingProvider builds an ExpandCollapseRepCues sequence from the inherited exercise record
 * and the context of the call.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.ExpandCollapseRepCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ChestExpansionsExercise extends ExerciseItemBase {

    public ChestExpansionsExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        // The version is the type code of this exercise, so it is the same for every instance.
        return WlwExerciseType.EXERCISE_CHEST_EXPANSIONS.getCode();
    }
    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        return new ExpandCollapseRepCues(exercise, context);
    }

    public enum ChestExpansionsMode
    {
        /**
         * NONE is 0, COUNT_EXPAND is 1 and COUNT_COLLAPSE is 2, so expand is numbered before
         * collapse.
         */
        NONE(0), COUNT_EXPAND(1), COUNT_COLLAPSE(2);
        public int value;
        ChestExpansionsMode(int value){
            this.value = value;
        }
    }
}
