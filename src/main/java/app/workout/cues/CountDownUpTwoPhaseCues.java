/*
 * Builds a two-part timeline for each repetition: a down cue after the first part and an up cue
 * after the second. The offsets keep accumulating, so the last cue marks the end of the whole set.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import static app.workout.exercise2.PushUpsExercise.PushUpsCountMode.COUNT_DOWN;
import static app.workout.exercise2.PushUpsExercise.PushUpsCountMode.COUNT_UP;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CountDownUpTwoPhaseCues extends SequenceBuilder
{
    public CountDownUpTwoPhaseCues(WorkoutExerciseDb exercise, Context context)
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
            sounds.addSize(i, timeOffset, COUNT_DOWN.value);

            timeOffset += repetitionPartTimes[1];
            sounds.addSize(i, timeOffset, COUNT_UP.value);
        }
        // For example, parts of 700 and 1300 ms over 3 repetitions put the final up cue and the
        // key at 6000.
        sounds.key = timeOffset;

        return sounds;
    }
}
