/*
 * Binds the donkey kick exercise type to its cue sequence: the constructor hands the stored
 * exercise record and the context to ExerciseItemBase, and createTimingProvider builds a
 * LungeCountSequence from the inherited exercise field.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.cues.LungeCountSequence;
import app.workout.cues.SequenceBuilder;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class DonkeyKickExercise extends ExerciseItemBase
{
  public DonkeyKickExercise(WorkoutExerciseDb exercise, Context c)
  {
    super(exercise, c);
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.EXERCISE_DONKEY_KICK.getCode();
  }

  @Override
  public SequenceBuilder createTimingProvider(Context c)
  {
    return new LungeCountSequence(exercise, c);
  }

  /**
   * Each side carries an explicit integer code: NONE is 0, RIGHT is 1 and LEFT is 2.
   */
  public enum DonkeyKickSide
  {
    NONE(0), RIGHT(1), LEFT(2);

    public int code;

    DonkeyKickSide(int _code)
    {
      code = _code;
    }
  }
}
