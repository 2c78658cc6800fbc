/*
 * Attaches the knee tuck jumps exercise type to a PrepareCountSequence. getVersion returns
 * EXERCISE_KNEE_TUCK_JUMPS's code, and createTimingProvider builds the sequence from the inherited
 * exercise record and the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.PrepareCountSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class KneeTuckJumpsExercise extends ExerciseItemBase
{
  public KneeTuckJumpsExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new PrepareCountSequence(exercise, c);
  }

  /**
   * PREPARE holds code 1 ahead of COUNT_UP at 2, with NONE at 0.
   */
  public enum KneeTuckJumpsState
  {
    NONE(0), PREPARE(1), COUNT_UP(2);

    public int code;

    KneeTuckJumpsState(int _code)
    {
      code = _code;
    }
  }
}
