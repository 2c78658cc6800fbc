/*
 * Links the plie squat exercise type to CountDownUpCues. getVersion returns that type's code, and
 * createTimingProvider builds the cues from the inherited exercise record and the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.CountDownUpCues;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PlieSquatExercise extends ExerciseItemBase
{
  public PlieSquatExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_PLIE_SQUAT.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new CountDownUpCues(exercise, c);
  }

  /**
   * COUNT_UP holds code 1 and COUNT_DOWN holds code 2, with NONE at 0.
   */
  public enum PlieSquatState
  {
    NONE(0), COUNT_UP(1), COUNT_DOWN(2);

    public int code;

    PlieSquatState(int _code)
    {
      code = _code;
    }
  }
}
