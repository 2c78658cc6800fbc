/*
 * Connects the plank exercise type to the cue class of the same simple name in app.workout.cues.
 * getVersion returns EXERCISE_PLANK's code.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PlankExercise extends ExerciseItemBase
{
  public PlankExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_PLANK.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    // Inside this class the simple name PlankExercise means this class itself, so the cue class
    // must be written with its full package name.
    return new app.workout.cues.PlankExercise(exercise, c);
  }

  /**
   * NONE is 0 and PLANK is 1.
   */
  public enum PlankState
  {
    NONE(0), PLANK(1);

    public int code;

    PlankState(int _code)
    {
      code = _code;
    }
  }
}
