/*
 * Builds a two-cue timeline for each repetition: an up cue after the first part and a down cue
 * after the second. The running offset spans all repetitions.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.AbdominalCrunchesExercise.AbdominalCountMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CountUpDownCues extends SequenceBuilder
{
    public CountUpDownCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable sounds = new SizeTable();

        int repetitionsCount = exercise.getRepetitions();

        long[] repetitionPartTimes = splitTimeline(exercise.getRepetitionTimeInMillis(), 2);

        int timeOffset = 0;
        for (int i = 1; i <= repetitionsCount; i++)
        {
            timeOffset += repetitionPartTimes[0];
            sounds.addSize(i, timeOffset, AbdominalCountMode.COUNT_UP.value);

            timeOffset += repetitionPartTimes[1];
            sounds.addSize(i, timeOffset, AbdominalCountMode.COUNT_DOWN.value);
        }
        // If the parts come back as 1000 and 1000 ms, 4 repetitions end with the key at 8000; zero
        // repetitions leave it at 0.
        sounds.key = timeOffset;

        return sounds;
    }
}
