/*
 * Information module on key "wlwdata_u", reporting the INFORMATION type code from getVersion.
 */
package app.workout.wlwdata;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class WlwUsage extends WlwDataExercise
{
  public WlwUsage()
  {
    super("wlwdata_u");
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.INFORMATION.getCode();
  }
}
