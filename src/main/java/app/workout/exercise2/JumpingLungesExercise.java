/*
 * Assigns the jumping lunges exercise type a DirectionChangeSequence. getVersion returns that
 * type's code, and createTimingProvider wraps the inherited exercise record and the given context
 * in a new sequence.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.DirectionChangeSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class JumpingLungesExercise extends ExerciseItemBase
{
  public JumpingLungesExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_JUMPING_LUNGES.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new DirectionChangeSequence(exercise, c);
  }

  /**
   * The codes 0 to 4 match the ordinals. Each counting state is followed by a change state, right
   * first at 1 and 2, then left at 3 and 4.
   */
  public enum JumpingLungesState
  {
    NONE(0),
    COUNT_RIGHT(1),
    CHANGE_TO_RIGHT(2),
    COUNT_LEFT(3),
    CHANGE_TO_LEFT(4);

    public int code;

    JumpingLungesState(int _code)
    {
      code = _code;
    }
  }
}
