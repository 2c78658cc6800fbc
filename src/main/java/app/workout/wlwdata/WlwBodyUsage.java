/*
 * Information module on key "wlwdata_bu", reporting the INFORMATION type code from getVersion.
 */
package app.workout.wlwdata;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class WlwBodyUsage extends WlwDataExercise
{
  public WlwBodyUsage()
  {
    super("wlwdata_bu");
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.INFORMATION.getCode();
  }
}
