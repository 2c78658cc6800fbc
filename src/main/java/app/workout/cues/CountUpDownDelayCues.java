/*
 * Builds a timeline from a three-part split of each repetition. The up cue fires after the first
 * part, and the down cue only after the second and third parts together, so no cue marks the
 * boundary between them.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import static app.workout.exercise2.ButtBridgeExercise.ButtBridgeMode.COUNT_DOWN;
import static app.workout.exercise2.ButtBridgeExercise.ButtBridgeMode.COUNT_UP;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CountUpDownDelayCues extends SequenceBuilder
{
    public CountUpDownDelayCues(WorkoutExerciseDb exercise, Context context)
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

            // The second and third parts are added at once, so with parts 1000, 1000 and 1000 the
            // repetition's cues fall at 1000 and 3000.
            timeOffset += splitRepetition[1] + splitRepetition[2];
            sounds.addSize(i, timeOffset, COUNT_DOWN.value);
        }
        sounds.key = timeOffset;
        return sounds;
    }
}
