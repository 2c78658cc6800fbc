/*
 * Connects the leg raises exercise type to a CountUpDownSequence. getVersion returns that type's
 * code, and createTimingProvider builds a new sequence from the inherited exercise record and the
 * given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.CountUpDownSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class LegRaisesExercise extends ExerciseItemBase
{
  public LegRaisesExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_LEG_RAISES.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new CountUpDownSequence(exercise, c);
  }

  /**
   * NONE is 0, COUNT_UP is 1 and COUNT_DOWN is 2.
   */
  public enum LegRaisesState
  {
    NONE(0), COUNT_UP(1), COUNT_DOWN(2);

    public int code;

    LegRaisesState(int _code)
    {
      code = _code;
    }
  }
}
