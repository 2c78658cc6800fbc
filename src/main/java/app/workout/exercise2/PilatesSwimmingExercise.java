/*
 * Binds the Pilates swimming exercise type to a SideAlternatingSequence, which is a different
 * class from the SideAlternatingCues used for punches. The sequence is built from the inherited
 * exercise record and the given context.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.SideAlternatingSequence;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PilatesSwimmingExercise extends ExerciseItemBase
{
  public PilatesSwimmingExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_PILATES_SWIMMING.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new SideAlternatingSequence(exercise, c);
  }

  /**
   * COUNT_RIGHT is 1 and COUNT_LEFT is 2, with NONE at 0.
   */
  public enum PilatesSwimmingState
  {
    NONE(0), COUNT_RIGHT(1), COUNT_LEFT(2);

    public int code;

    PilatesSwimmingState(int _code)
    {
      code = _code;
    }
  }
}
