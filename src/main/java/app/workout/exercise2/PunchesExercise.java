/*
 * Pairs the punches exercise type with SideAlternatingCues, which are built from the inherited
 * exercise record and the given context. getVersion returns EXERCISE_PUNCHES's code.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.SequenceBuilder;
import app.workout.cues.SideAlternatingCues;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PunchesExercise extends ExerciseItemBase
{
  public PunchesExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_PUNCHES.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new SideAlternatingCues(exercise, c);
  }

  /**
   * LEFT is 1 and RIGHT is 2, the reverse of the numbering in DonkeyKickSide and LungesSide, so
   * side codes from these enums do not line up.
   */
  public enum PunchesSide
  {
    NONE(0), LEFT(1), RIGHT(2);

    public int code;

    PunchesSide(int _code)
    {
      code = _code;
    }
  }
}
