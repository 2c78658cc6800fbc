/*
 * Timed cue for a plank exercise: everything comes from TimedCueBase except the cue type, which is
 * the PLANK state code.
 */
package app.workout.cues;

import android.content.Context;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

import app.workout.exercise2.PlankExercise.PlankState;

public class PlankExercise extends TimedCueBase
{
  public PlankExercise(WorkoutExerciseDb workoutExerciseDb, Context context)
  {
    super(workoutExerciseDb, context);
  }

  @Override
  public int getCueType()
  {
    return PlankState.PLANK.code;
  }
}
