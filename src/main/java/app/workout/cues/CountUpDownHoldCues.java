/*
 * Builds a timeline from a three-part split of each repetition. The up cue comes after the first
 * part, and the down cue after the second and third parts combined, which leaves the middle
 * stretch without its own cue.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import static app.workout.exercise2.CalfRaisesExercise.CalfRaisesMode.COUNT_DOWN;
import static app.workout.exercise2.CalfRaisesExercise.CalfRaisesMode.COUNT_UP;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CountUpDownHoldCues extends SequenceBuilder
{
    public CountUpDownHoldCues(WorkoutExerciseDb exercise, Context context)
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

            // Combining the two parts means, for parts 500, 1000 and 1500, cues at 500 and 3000 in
            // the first repetition and 3500 and 6000 in the second.
            timeOffset += splitRepetition[1] + splitRepetition[2];
            sounds.addSize(i, timeOffset, COUNT_DOWN.value);
        }
        sounds.key = timeOffset;
        return sounds;
    }
}
