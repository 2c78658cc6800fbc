/*
 * Exercise item for side leg raises. It returns the side leg raise type code and supplies an
 * AlternatingSideCues sequence built from the inherited exercise record and the context of the
 * call.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.AlternatingSideCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SideLegRaisesExercise extends ExerciseItemBase {
    public SideLegRaisesExercise(WorkoutExerciseDb wlwRepetitionItem, Context context) {
        super(wlwRepetitionItem, context);
    }

    @Override
    public int getVersion() {
        // The version is the WlwExerciseType code, so it identifies the exercise type.
        return WlwExerciseType.EXERCISE_SIDE_LEG_RAISES.getCode();
    }

    @Override
    public SequenceBuilder createTimingProvider(Context context) {
        return new AlternatingSideCues(exercise, context);
    }

    public enum SideLegRaisesMode
    {
        /**
         * Side modes by declaration position: NONE is 0, COUNT_RIGHT is 1 and COUNT_LEFT is 2.
         */
        NONE(0), COUNT_RIGHT(1), COUNT_LEFT(2);
        public int value;
        SideLegRaisesMode(int value){
            this.value = value;
        }
    }
}
