/*
 * Information module on key "wlwdata_bw", reporting the INFORMATION type code from getVersion.
 */
package app.workout.wlwdata;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class WlwBodyWeight extends WlwDataExercise
{
  public WlwBodyWeight()
  {
    super("wlwdata_bw");
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.INFORMATION.getCode();
  }
}
