/*
 * Links the jack, push and climb combination exercise type to a JumpJackSequence. The inherited
 * exercise record and the given context are handed to the sequence each time a timing provider is
 * requested.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.JumpJackSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class JackPushClimbExercise extends ExerciseItemBase
{
  public JackPushClimbExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new JumpJackSequence(exercise, c);
  }

  /**
   * There are seven states, coded 0 to 6 in declaration order, so each code equals its ordinal.
   * After NONE they pair jack up and down, push up and down, and climb right and left.
   */
  public enum JackPushClimbState
  {
    NONE(0),
    JACK_UP(1),
    JACK_DOWN(2),
    PUSH_UP(3),
    PUSH_DOWN(4),
    CLIMB_RIGHT(5),
    CLIMB_LEFT(6);

    public int code;

    JackPushClimbState(int _code)
    {
      code = _code;
    }
  }
}
