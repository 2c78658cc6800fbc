/*
 * Builds the "Office workout" preset, which repeats on weekdays. The constructor passes a new
 * named definition to WorkoutPlanSaver, then sets color, single-workout mode and a WEEK_DAYS
 * repeat with each day listed. It adds two tags and one day builder. That builder's defineWorkouts
 * lists nine exercises with no breaks, three of them criss-cross arm entries that differ only in
 * palm position.
 */
package app.workout.plans;

import android.content.Context;

import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.WorkoutBuilder;
import app.workout.plan.preset.WorkoutPlanSaver;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.exercises.settings.CrissCrossArmsSettings;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutRepeat;

public class OfficeWorkoutPlan extends WorkoutPlanSaver {

  public OfficeWorkoutPlan(Context context, AppDatabaseHelper dataHelper) {
    super(context, dataHelper, new WorkoutPlanDefinitionDb("Office workout"));

    plan.setColor(WorkoutPlanColor.COLOR_13);
    plan.setIsSingleWorkoutPlan(true);

    // The repeat type is set and updated first; then every one of the seven days is set
    // explicitly, Monday to Friday on and Saturday and Sunday off, so no day depends on an earlier
    // value.
    WorkoutRepeat repeat = plan.getWorkoutRepeat();
    repeat.repeatType = WorkoutRepeat.Type.WEEK_DAYS;
    repeat.update();
    repeat.setDayEnabled(WorkoutRepeat.WeekDay.MONDAY, true);
    repeat.setDayEnabled(WorkoutRepeat.WeekDay.TUESDAY, true);
    repeat.setDayEnabled(WorkoutRepeat.WeekDay.WEDNESDAY, true);
    repeat.setDayEnabled(WorkoutRepeat.WeekDay.THURSDAY, true);
    repeat.setDayEnabled(WorkoutRepeat.WeekDay.FRIDAY, true);
    repeat.setDayEnabled(WorkoutRepeat.WeekDay.SATURDAY, false);
    repeat.setDayEnabled(WorkoutRepeat.WeekDay.SUNDAY, false);

    plan.addTag("office");
    plan.addTag("stretching");

    workoutBuilders.add(new OfficeWorkoutDay(context, dataHelper));
  }

  public class OfficeWorkoutDay extends WorkoutBuilder {

    public OfficeWorkoutDay(Context context, AppDatabaseHelper dataHelper) {
      super(context, dataHelper, "Office workout");
    }

    @Override
    public void defineWorkouts() {
      // There are no addBreak calls in this day, so each exercise follows the previous one
      // directly; the chest squeeze uses the count-of-1 form with 20000L.
      addExercise(WlwExerciseType.EXERCISE_CALF_RAISES, 12);
      addExercise(WlwExerciseType.EXERCISE_CHAIR_SQUAT, 15);
      addExercise(WlwExerciseType.EXERCISE_LUNGES, 4);
      addExercise(WlwExerciseType.EXERCISE_SIDE_LEG_RAISES, 16);
      addExercise(WlwExerciseType.EXERCISE_CHEST_SQUEEZE, 1, 20000L);
      addExercise(WlwExerciseType.EXERCISE_CHEST_EXPANSIONS, 15);

      // A new CrissCrossArmsSettings is created before each of the three criss-cross entries, so
      // every addExercise call gets its own instance rather than one object being changed between
      // calls. The palms go down, then inside, then up, each with a count of 1 and 10000L.
      CrissCrossArmsSettings exerciseSettings = new CrissCrossArmsSettings();
      exerciseSettings.setPalmsPosition(CrissCrossArmsSettings.PalmsPosition.PALMS_DOWN);
      addExercise(WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS, 1, 10000L, exerciseSettings);

      exerciseSettings = new CrissCrossArmsSettings();
      exerciseSettings.setPalmsPosition(CrissCrossArmsSettings.PalmsPosition.PALMS_INSIDE);
      addExercise(WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS, 1, 10000L, exerciseSettings);

      exerciseSettings = new CrissCrossArmsSettings();
      exerciseSettings.setPalmsPosition(CrissCrossArmsSettings.PalmsPosition.PALMS_UP);
      addExercise(WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS, 1, 10000L, exerciseSettings);
    }
  }
}
