/*
 * Connects the wall sit exercise type to a SitSequence. getVersion returns EXERCISE_WALL_SIT's
 * code, and createTimingProvider builds the sequence from the inherited exercise record and the
 * given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SitSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class WallSitExercise extends ExerciseItemBase
{
  public WallSitExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_WALL_SIT.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new SitSequence(exercise, c);
  }

  /**
   * There is a single active state: NONE is 0 and SIT is 1.
   */
  public enum WallSitState
  {
    NONE(0), SIT(1);

    public int code;

    WallSitState(int _code)
    {
      code = _code;
    }
  }
}
