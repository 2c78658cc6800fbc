/*
 * Next-exercise module built with an exercise and a caller-chosen key. Its duration adds the
 * shared "wlwdata_x" time to its own key's time, and also adds "wlwdata_cb" when the key is a
 * special field.
 */
package app.workout.wlwdata;

import android.content.Context;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

import app.main.WorkoutDataFields;
import app.speech.SettingsStore;

public class WlwNextExercise extends WlwDataExercise
{
  public WorkoutExerciseDb exercise;

  public WlwNextExercise(WorkoutExerciseDb exercise, String dataKey)
  {
    super(dataKey);
    this.exercise = exercise;
  }

  @Override
  public int getVersion()
  {
    return WlwExerciseType.NEXT_EXERCISE_INFORMATION.getCode();
  }

  @Override
  public long readDuration(Context context)
  {
    // For example, with times x=2000, cb=1500 and key=3000, a special field gives 6500 and any
    // other key gives 5000.
    if (WorkoutDataFields.isSpecialDataField(dataKey))
      return SettingsStore.getInstance(context).getTime("wlwdata_x") + SettingsStore.getInstance(context).getTime("wlwdata_cb") + SettingsStore.getInstance(context).getTime(dataKey);
    else
      return SettingsStore.getInstance(context).getTime("wlwdata_x") + SettingsStore.getInstance(context).getTime(dataKey);
  }
}
