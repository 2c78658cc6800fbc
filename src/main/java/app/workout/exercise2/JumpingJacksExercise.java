/*
 * Pairs the jumping jacks exercise type with a PairUpDownSequence. getVersion yields
 * EXERCISE_JUMPING_JACKS's code, and each call to createTimingProvider builds a fresh sequence
 * from the inherited exercise record and the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.PairUpDownSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class JumpingJacksExercise extends ExerciseItemBase
{
  public JumpingJacksExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_JUMPING_JACKS.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new PairUpDownSequence(exercise, c);
  }

  /**
   * NONE is 0, COUNT_UP is 1 and COUNT_DOWN is 2.
   */
  public enum JumpingJacksState
  {
    NONE(0), COUNT_UP(1), COUNT_DOWN(2);

    public int code;

    JumpingJacksState(int _code)
    {
      code = _code;
    }
  }
}
