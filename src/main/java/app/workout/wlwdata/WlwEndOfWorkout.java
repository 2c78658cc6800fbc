/*
 * End-of-workout module on key "wlwdata_e", reporting the END_OF_WORKOUT type code as its version.
 */
package app.workout.wlwdata;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class WlwEndOfWorkout extends WlwDataExercise
{
  public WlwEndOfWorkout()
  {
    super("wlwdata_e");
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.END_OF_WORKOUT.getCode();
  }
}
