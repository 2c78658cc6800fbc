/*
 * Builds a timeline from a three-part split of each repetition. The up cue is placed after the
 * first part, and the down cue only once both remaining parts have passed, so the span between
 * them carries no cue.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import static app.workout.exercise2.SingleLegButtBridgeExercise.SingleLegButtBridgeMode.COUNT_DOWN;
import static app.workout.exercise2.SingleLegButtBridgeExercise.SingleLegButtBridgeMode.COUNT_UP;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CountUpDownPauseCues extends SequenceBuilder
{
    public CountUpDownPauseCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable sounds = new SizeTable();

        int repetitionsCount = exercise.getRepetitions();
        long[] splitRepetition = splitTimeline(exercise.getRepetitionTimeInMillis(), 3);

        int timeOffset = 0;
        for (int i = 1; i <= repetitionsCount; i++)
        {
            timeOffset += splitRepetition[0];
            sounds.addSize(i, timeOffset, COUNT_UP.value);

            // With parts of 1000, 1000 and 1000, repetition 2 places its up cue at 4000 and its
            // down cue at 6000, and the key follows the last down cue.
            timeOffset += splitRepetition[1] + splitRepetition[2];
            sounds.addSize(i, timeOffset, COUNT_DOWN.value);
        }
        sounds.key = timeOffset;
        return sounds;
    }
}
