/*
 * Ties the fire hydrant exercise type to a TripleUpDownSequence. getVersion reports that type's
 * code, and createTimingProvider wraps the inherited exercise record and the given context in the
 * sequence.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.TripleUpDownSequence;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class FireHydrantExercise extends ExerciseItemBase
{
  public FireHydrantExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_FIRE_HYDRANT.getCode();
  }

  /**
   * Builds a new sequence on every call, using the context passed here rather than the one given
   * to the constructor.
   */
  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new TripleUpDownSequence(exercise, c);
  }

  /**
   * NONE is 0, COUNT_UP is 1 and COUNT_DOWN is 2.
   */
  public enum FireHydrantState
  {
    NONE(0), COUNT_UP(1), COUNT_DOWN(2);

    public int code;

    FireHydrantState(int _code)
    {
      code = _code;
    }
  }
}
