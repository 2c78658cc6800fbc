/*
 * Builds one tick cue per whole second of the repetition time, starting at offset 0.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import static app.workout.exercise.BreakExercise.BreakCountMode.COUNT;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SecondTickCues extends SequenceBuilder
{
    public SecondTickCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable sounds = new SizeTable();

        // The division truncates, so 2500 ms gives 2 ticks at 0 and 1000 with the key at 2000;
        // anything under 1000 ms gives no entries and a key of 0.
        int totalSeconds = (int) (exercise.getRepetitionTimeInMillis() / 1000);

        int timeOffset = 0;
        for (int i = 1; i <= totalSeconds; i++)
        {
            sounds.addSize(i, timeOffset, COUNT.value);
            timeOffset += 1000;
        }
        sounds.key = timeOffset;

        return sounds;
    }
}
