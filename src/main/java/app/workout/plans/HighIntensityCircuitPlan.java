/*
 * Builds the "High Intensity Circuit Training" preset. The constructor hands a new named
 * definition to WorkoutPlanSaver, then sets color, a repeat every 2 days, single-workout mode and
 * five tags on the inherited plan. It registers one day builder. That builder lists eleven
 * exercises, each with the same break, followed by two side-plank entries, one of which carries
 * explicit side settings.
 */
package app.workout.plans;

import android.content.Context;

import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.WorkoutBuilder;
import app.workout.plan.preset.WorkoutPlanSaver;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.exercises.settings.SidePlankSettings;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutRepeat;

public class HighIntensityCircuitPlan extends WorkoutPlanSaver {

  public HighIntensityCircuitPlan(Context context, AppDatabaseHelper dataHelper) {
    super(context, dataHelper, new WorkoutPlanDefinitionDb("High Intensity Circuit Training"));

    plan.setColor(WorkoutPlanColor.COLOR_5);

    WorkoutRepeat repeat = plan.getWorkoutRepeat();
    repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
    repeat.update();

    // As in the other presets, the interval of 2 is set on a freshly fetched repeat and updated
    // separately, after the type.
    repeat = plan.getWorkoutRepeat();
    repeat.repeatEvery = 2;
    repeat.update();

    plan.setIsSingleWorkoutPlan(true);

    plan.addTag("fat_burning");
    plan.addTag("high_intensity");
    plan.addTag("butt");
    plan.addTag("back");
    plan.addTag("chest");

    workoutBuilders.add(new HighIntensityCircuitDay(context, dataHelper));
  }

  public class HighIntensityCircuitDay extends WorkoutBuilder {

    public HighIntensityCircuitDay(Context context, AppDatabaseHelper dataHelper) {
      // The builder's name, "HICT", is not the same text as the plan's full name.
      super(context, dataHelper, "HICT");
    }

    @Override
    public void defineWorkouts() {
      // Each of the eleven exercises before the side planks is followed by the same 10000L break.
      addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, 30);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_WALL_SIT, 30);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, 30);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES, 20);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_STEP_UP_ONTO_CHAIR, 4);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_SQUATS, 20);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_TRICEPS_DIP_ON_CHAIR, 15);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_PLANK, 30);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 30);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_LUNGES, 6);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION, 12);
      addBreak(10000L);

      // The two side-plank entries run back to back with no break between them, and both use a
      // count of 1 with 15000L. This one passes no settings object, while the next passes settings
      // set to LEFT.
      addExercise(WlwExerciseType.EXERCISE_SIDE_PLANK, 1, 15000L);

      SidePlankSettings settings = new SidePlankSettings();
      settings.setPlankSide(SidePlankSettings.PlankSide.LEFT);
      addExercise(WlwExerciseType.EXERCISE_SIDE_PLANK, 1, 15000L, settings);
    }
  }
}
