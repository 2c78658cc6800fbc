/*
 * Builds a two-cue timeline for each repetition: an up cue after the first part and a down cue
 * after the second, with offsets carried across repetitions.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import static app.workout.exercise2.SitUpsExercise.SitUpsMode.COUNT_DOWN;
import static app.workout.exercise2.SitUpsExercise.SitUpsMode.COUNT_UP;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CountDownUpPlainCues extends SequenceBuilder
{
    public CountDownUpPlainCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable cues = new SizeTable();
        int reps = exercise.getRepetitions();
        long[] phases = splitTimeline(exercise.getRepetitionTimeInMillis(), 2);

        int offset = 0;
        for (int i = 1; i <= reps; i++)
        {
            offset += phases[0];
            cues.addSize(i, offset, COUNT_UP.value);
            offset += phases[1];
            cues.addSize(i, offset, COUNT_DOWN.value);
        }
        // The key is the end of the final part, for example 3 repetitions of 800 + 1200 ms end at
        // 6000.
        cues.key = offset;

        return cues;
    }
}
