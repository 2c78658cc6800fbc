/*
 * Ties the mountain climber exercise type to a SideToSideSequence. getVersion reports
 * EXERCISE_MOUNTAIN_CLIMBER's code, and createTimingProvider builds the sequence from the
 * inherited exercise record and the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.SideToSideSequence;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class MountainClimberExercise extends ExerciseItemBase
{
  public MountainClimberExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new SideToSideSequence(exercise, c);
  }

  /**
   * COUNT_RIGHT holds code 1 and COUNT_LEFT holds code 2, with NONE at 0.
   */
  public enum MountainClimberState
  {
    NONE(0), COUNT_RIGHT(1), COUNT_LEFT(2);

    public int code;

    MountainClimberState(int _code)
    {
      code = _code;
    }
  }
}
