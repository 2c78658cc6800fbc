/*
 * Builds the preset "Burn Fat Fast" plan. The constructor passes a new named plan definition to
 * WorkoutPlanSaver, then configures the inherited plan with a color, a repeat every 3 days,
 * single-workout mode and four tags. It then registers one day builder. That builder's
 * defineWorkouts lists the day as alternating addExercise and addBreak calls over three rounds
 * whose counts shrink.
 */
package app.workout.plans;

import android.content.Context;

import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.WorkoutBuilder;
import app.workout.plan.preset.WorkoutPlanSaver;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutRepeat;

public class BurnFatFastPlan extends WorkoutPlanSaver {

  public BurnFatFastPlan(Context context, AppDatabaseHelper dataHelper) {
    super(context, dataHelper, new WorkoutPlanDefinitionDb("Burn Fat Fast"));

    plan.setColor(WorkoutPlanColor.COLOR_8);

    // The repeat type and the interval are written in separate steps, each followed by update();
    // EVERY_X_DAYS is set before repeatEvery gets 3.
    WorkoutRepeat repeat = plan.getWorkoutRepeat();
    repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
    repeat.update();

    repeat = plan.getWorkoutRepeat();
    repeat.repeatEvery = 3;
    repeat.update();

    plan.setIsSingleWorkoutPlan(true);

    plan.addTag("advanced_users");
    plan.addTag("fat_burning");
    plan.addTag("high_intensity");
    plan.addTag("intervals");

    // BurnFatFastDay is a non-static inner class, so each instance is bound to this plan object;
    // it is the only builder this plan adds.
    workoutBuilders.add(new BurnFatFastDay(context, dataHelper));
  }

  public class BurnFatFastDay extends WorkoutBuilder {

    public BurnFatFastDay(Context context, AppDatabaseHelper dataHelper) {
      super(context, dataHelper, "Burn Fat Fast");
    }

    @Override
    public void defineWorkouts() {
      // Three rounds of push-ups, lunges, burpees and high knees, with counts falling from
      // 15/5/7/30 to 13/4/6/25 to 10/3/5/20; that is 12 exercises and 11 breaks, ending on an
      // exercise.
      addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, 15);
      // Short rests use addBreak with seconds (an int) and longer ones addBreak with milliseconds
      // (a long, like 20000L). Keep each number with the helper it was written for.
      addBreak(10);

      addExercise(WlwExerciseType.EXERCISE_LUNGES, 5);
      addBreak(10);

      addExercise(WlwExerciseType.EXERCISE_BURPEE, 7);
      addBreak(20000L);

      addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 30);
      // The breaks after high knees, 30000L here and 40000L in the next round, are the ones that
      // separate one round from the next.
      addBreak(30000L);

      addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, 13);
      addBreak(15);

      addExercise(WlwExerciseType.EXERCISE_LUNGES, 4);
      addBreak(15);

      addExercise(WlwExerciseType.EXERCISE_BURPEE, 6);
      addBreak(30000L);

      addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 25);
      addBreak(40000L);

      addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, 10);
      addBreak(15);

      addExercise(WlwExerciseType.EXERCISE_LUNGES, 3);
      addBreak(15);

      addExercise(WlwExerciseType.EXERCISE_BURPEE, 5);
      addBreak(30000L);

      addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 20);
    }
  }
}
