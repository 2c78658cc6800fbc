/*
 * Connects the jump squats exercise type to a SquatJumpSequence. getVersion returns that type's
 * code, and createTimingProvider builds the sequence from the inherited exercise record and the
 * given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.SquatJumpSequence;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class JumpSquatsExercise extends ExerciseItemBase
{
  public JumpSquatsExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_JUMP_SQUATS.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new SquatJumpSequence(exercise, c);
  }

  /**
   * The codes follow declaration order from 0 to 3, so each equals its ordinal: NONE, SQUAT,
   * PREPARE_TO_JUMP, JUMP.
   */
  public enum JumpSquatsState
  {
    NONE(0), SQUAT(1), PREPARE_TO_JUMP(2), JUMP(3);

    public int code;

    JumpSquatsState(int _code)
    {
      code = _code;
    }
  }
}
