/*
 * Gives timed exercises one cue per second, where subclasses supply the cue code by implementing
 * getCueType.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public abstract class TimedCueBase extends SequenceBuilder
{
    public TimedCueBase(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable cues = new SizeTable();
        int t = 0;
        int rep = 1;
        // The <= test includes the endpoint, so 3000 ms yields four entries at 0, 1000, 2000 and
        // 3000, and 0 ms still yields one.
        while (t <= exercise.getRepetitionTimeInMillis())
        {
            cues.addSize(rep, t, getCueType());
            t += 1000;
            rep++;
        }
        cues.key = exercise.getRepetitionTimeInMillis();
        return cues;
    }

    /**
     * Called once for every entry the base sequence adds.
     */
    public abstract int getCueType();
}
