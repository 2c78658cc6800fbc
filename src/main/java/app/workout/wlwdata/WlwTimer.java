/*
 * Information module on key "wlwdata_t", reporting the INFORMATION type code from getVersion.
 */
package app.workout.wlwdata;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class WlwTimer extends WlwDataExercise
{
  public WlwTimer()
  {
    super("wlwdata_t");
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.INFORMATION.getCode();
  }
}
