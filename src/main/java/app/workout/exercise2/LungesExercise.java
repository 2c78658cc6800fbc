/*
 * Connects the lunges exercise type to a LungeSideSequence, which is a different class from the
 * LungeCountSequence used for donkey kicks. The sequence is built from the inherited exercise
 * record and the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.LungeSideSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class LungesExercise extends ExerciseItemBase
{
  public LungesExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_LUNGES.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new LungeSideSequence(exercise, c);
  }

  /**
   * NONE is 0, RIGHT is 1 and LEFT is 2.
   */
  public enum LungesSide
  {
    NONE(0), RIGHT(1), LEFT(2);

    public int code;

    LungesSide(int _code)
    {
      code = _code;
    }
  }
}
