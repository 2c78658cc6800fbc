/*
 * Uses the shared once-per-second timed builder, tagging every entry with the plank cue code
 * returned here.
 */
package app.workout.cues;

import android.content.Context;

import static app.workout.exercise2.SidePlankExercise.SidePlankMode.PLANK;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PlankCues extends TimedCueBase
{
    public PlankCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public int getCueType()
    {
        return PLANK.value;
    }
}
