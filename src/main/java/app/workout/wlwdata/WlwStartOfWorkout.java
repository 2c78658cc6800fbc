/*
 * Start-of-workout module on key "wlwdata_d", reporting the START_OF_WORKOUT type code as its
 * version.
 */
package app.workout.wlwdata;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class WlwStartOfWorkout extends WlwDataExercise
{
  public WlwStartOfWorkout()
  {
    super("wlwdata_d");
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.START_OF_WORKOUT.getCode();
  }
}
