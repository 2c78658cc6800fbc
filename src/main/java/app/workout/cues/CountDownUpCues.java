/*
 * Builds a two-cue timeline for each repetition: a down cue after the first part and an up cue
 * after the second, with offsets running on from one repetition to the next.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.SquatsExercise.SquatsMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CountDownUpCues extends SequenceBuilder
{
    public CountDownUpCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable sounds = new SizeTable();
        int repetitionsCount = exercise.getRepetitions();
        long[] repetitionSplit = splitTimeline(exercise.getRepetitionTimeInMillis(), 2);

        int timeOffset = 0;

        for (int i = 1; i <= repetitionsCount; i++)
        {
            timeOffset += repetitionSplit[0];
            sounds.addSize(i, timeOffset, SquatsMode.COUNT_DOWN.value);

            timeOffset += repetitionSplit[1];
            sounds.addSize(i, timeOffset, SquatsMode.COUNT_UP.value);
        }
        // If the parts come back as 1000 and 1500 ms, 2 repetitions place cues at 1000, 2500, 3500
        // and 5000, and the key ends at 5000.
        sounds.key = timeOffset;

        return sounds;
    }
}
