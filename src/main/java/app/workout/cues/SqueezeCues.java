/*
 * Uses the shared once-per-second timed builder, tagging every entry with the squeeze cue code
 * returned here.
 */
package app.workout.cues;

import android.content.Context;

import static app.workout.exercise2.ChestSqueezeExercise.ChestSqueezeMode.SQUEEZE;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SqueezeCues extends TimedCueBase
{
    public SqueezeCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public int getCueType()
    {
        return SQUEEZE.value;
    }
}
