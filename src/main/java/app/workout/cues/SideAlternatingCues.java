/*
 * Builds a right-then-left cue pair every second for the length of the repetition time, numbering
 * each pair as one repetition, and replaces the inherited once-per-second sequence.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import static app.workout.exercise2.PunchesExercise.PunchesSide.LEFT;
import static app.workout.exercise2.PunchesExercise.PunchesSide.NONE;
import static app.workout.exercise2.PunchesExercise.PunchesSide.RIGHT;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SideAlternatingCues extends TimedCueBase
{
    public SideAlternatingCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public int getCueType()
    {
        return NONE.code;
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable sounds = new SizeTable();
        int t = 0;
        int r = 1;
        // Because the test uses <=, a pair also starts exactly at the duration; 2000 ms starts
        // pairs at 0, 1000 and 2000.
        while (t <= exercise.getRepetitionTimeInMillis())
        {
            sounds.addSize(r, t, RIGHT.code);
            t += 500;
            sounds.addSize(r, t, LEFT.code);
            t += 500;
            r++;
        }
        // The key is the configured duration itself, not the last cue offset.
        sounds.key = exercise.getRepetitionTimeInMillis();
        return sounds;
    }
}
