/*
 * Maps the lying side leg raises exercise type onto a ThreeStepUpDownSequence. getVersion returns
 * that type's code, and createTimingProvider wraps the inherited exercise record and the given
 * context in a new sequence.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.ThreeStepUpDownSequence;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class LyingSideLegRaisesExercise extends ExerciseItemBase
{
  public LyingSideLegRaisesExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new ThreeStepUpDownSequence(exercise, c);
  }

  /**
   * Only two active states follow NONE, COUNT_UP at 1 and COUNT_DOWN at 2.
   */
  public enum LyingSideLegRaisesState
  {
    NONE(0), COUNT_UP(1), COUNT_DOWN(2);

    public int code;

    LyingSideLegRaisesState(int _code)
    {
      code = _code;
    }
  }
}
