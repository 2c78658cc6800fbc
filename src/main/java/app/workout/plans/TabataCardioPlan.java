/*
 * Builds the two-day "Tabata Cardio" preset. The constructor passes a new named definition to
 * WorkoutPlanSaver, then sets color, a repeat every 2 days and three tags on the inherited plan.
 * It registers one builder per day, in day order. Each day has three blocks of four rounds, and
 * each round pairs two exercises. A 60000L rest separates the blocks, and the day ends on an
 * exercise.
 */
package app.workout.plans;

import android.content.Context;

import app.resources3.StringIds;
import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.WorkoutBuilder;
import app.workout.plan.preset.WorkoutPlanSaver;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutRepeat;

public class TabataCardioPlan extends WorkoutPlanSaver {

  public TabataCardioPlan(Context context, AppDatabaseHelper dataHelper) {
    super(context, dataHelper, new WorkoutPlanDefinitionDb("Tabata Cardio"));

    plan.setColor(WorkoutPlanColor.COLOR_17);

    WorkoutRepeat repeat = plan.getWorkoutRepeat();
    repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
    repeat.update();

    repeat = plan.getWorkoutRepeat();
    repeat.repeatEvery = 2;
    repeat.update();

    plan.addTag("advanced_users");
    plan.addTag("fat_burning");
    plan.addTag("high_intensity");

    // This plan does not call setIsSingleWorkoutPlan, and it registers two day builders, day one
    // first.
    workoutBuilders.add(new TabataCardioDayOne(context, dataHelper));
    workoutBuilders.add(new TabataCardioDayTwo(context, dataHelper));
  }

  public class TabataCardioDayOne extends WorkoutBuilder {

    public TabataCardioDayOne(Context context, AppDatabaseHelper dataHelper) {
      // The base constructor receives an empty name, which is replaced right away by the localized
      // day string read through context, followed by " 1".
      super(context, dataHelper, "");

      name = this.context.getString(StringIds.hw_Day) + " 1";
    }

    @Override
    public void defineWorkouts() {
      // Each block is four rounds of two exercises. The i != 3 check drops the break after the
      // fourth round, so the block ends on an exercise and the 60000L rest follows directly. That
      // gives 8 exercises and 7 breaks per block.
      for (int i = 0; i < 4; i++) {
        addExercise(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP, 10);
        addBreak(10000L);

        addExercise(WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER, 30);

        if (i != 3) {
          addBreak(10000L);
        }
      }

      // Blocks are joined by a 60000L break, so three blocks give the day 24 exercises and 23
      // breaks, ending on high knees.
      addBreak(60000L);

      for (int i = 0; i < 4; i++) {
        addExercise(WlwExerciseType.EXERCISE_LUNGES, 6);
        addBreak(10000L);

        addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, 30);

        if (i != 3) {
          addBreak(10000L);
        }
      }

      addBreak(60000L);

      for (int i = 0; i < 4; i++) {
        addExercise(WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS, 20);
        addBreak(10000L);

        addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 30);

        if (i != 3) {
          addBreak(10000L);
        }
      }
    }
  }

  public class TabataCardioDayTwo extends WorkoutBuilder {

    public TabataCardioDayTwo(Context context, AppDatabaseHelper dataHelper) {
      super(context, dataHelper, "");

      // Named like day one, with the localized day string followed by " 2".
      name = this.context.getString(StringIds.hw_Day) + " 2";
    }

    @Override
    public void defineWorkouts() {
      // Same layout as day one: three four-round blocks, the last round of each without a trailing
      // break, and 60000L between blocks. Only the exercise pairs differ, and this day ends on
      // knee tuck jumps.
      for (int i = 0; i < 4; i++) {
        addExercise(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP, 10);
        addBreak(10000L);

        addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 30);

        if (i != 3) {
          addBreak(10000L);
        }
      }

      addBreak(60000L);

      for (int i = 0; i < 4; i++) {
        addExercise(WlwExerciseType.EXERCISE_JUMPING_LUNGES, 15);
        addBreak(10000L);

        addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, 30);

        if (i != 3) {
          addBreak(10000L);
        }
      }

      addBreak(60000L);

      for (int i = 0; i < 4; i++) {
        addExercise(WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER, 30);
        addBreak(10000L);

        addExercise(WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS, 20);

        if (i != 3) {
          addBreak(10000L);
        }
      }
    }
  }
}
