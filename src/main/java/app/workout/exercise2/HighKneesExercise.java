/*
 * Maps the high knees exercise type onto a SideCountSequence. getVersion returns
 * EXERCISE_HIGH_KNEES's code, and createTimingProvider hands the inherited exercise record to the
 * sequence.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.SideCountSequence;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class HighKneesExercise extends ExerciseItemBase
{
  public HighKneesExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_HIGH_KNEES.getCode();
  }

  /**
   * A new SideCountSequence is made on each call, with the context given to this call.
   */
  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new SideCountSequence(exercise, c);
  }

  /**
   * COUNT_RIGHT holds code 1 and COUNT_LEFT holds code 2, with NONE at 0.
   */
  public enum HighKneesState
  {
    NONE(0), COUNT_RIGHT(1), COUNT_LEFT(2);

    public int code;

    HighKneesState(int _code)
    {
      code = _code;
    }
  }
}
