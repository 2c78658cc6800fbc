/*
 * Builds a right-then-left count pair every second for the length of the repetition time, with
 * each pair treated as one repetition.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.ButtKicksExercise.ButtKicksMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class TimedSideCountCues extends TimedCueBase
{
    public TimedSideCountCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public int getCueType()
    {
        return ButtKicksMode.NONE.value;
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable sounds = new SizeTable();
        int t = 0;
        int repetitions = 1;
        // With <=, a pair also begins at the duration itself; 1000 ms begins pairs at 0 and 1000,
        // numbered 1 and 2.
        while (t <= exercise.getRepetitionTimeInMillis())
        {
            sounds.addSize(repetitions, t, ButtKicksMode.COUNT_RIGHT.value);
            t += 500;
            sounds.addSize(repetitions, t, ButtKicksMode.COUNT_LEFT.value);
            t += 500;
            repetitions++;
        }
        // The key is taken from the configured duration rather than from the last cue offset.
        sounds.key = exercise.getRepetitionTimeInMillis();
        return sounds;
    }
}
