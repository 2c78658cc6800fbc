/*
 * Builds the "5-minutes Fat Burning Workout" preset. The constructor passes a new named definition
 * to WorkoutPlanSaver, then sets the inherited plan's color, a repeat every 2 days, single-workout
 * mode and one tag. It adds a single day builder whose defineWorkouts lists six exercises
 * separated by five long-valued breaks.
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

public class FiveMinuteFatBurningPlan extends WorkoutPlanSaver {

  public FiveMinuteFatBurningPlan(Context context, AppDatabaseHelper dataHelper) {
    super(context, dataHelper, new WorkoutPlanDefinitionDb("5-minutes Fat Burning Workout"));

    plan.setColor(WorkoutPlanColor.COLOR_8);

    WorkoutRepeat repeat = plan.getWorkoutRepeat();
    repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
    repeat.update();

    // The type is written and updated first; the interval of 2 is then set on a freshly fetched
    // repeat and updated on its own.
    repeat = plan.getWorkoutRepeat();
    repeat.repeatEvery = 2;
    repeat.update();

    plan.setIsSingleWorkoutPlan(true);
    plan.addTag("fat_burning");

    workoutBuilders.add(new FiveMinuteFatBurningDay(context, dataHelper));
  }

  public class FiveMinuteFatBurningDay extends WorkoutBuilder {

    public FiveMinuteFatBurningDay(Context context, AppDatabaseHelper dataHelper) {
      super(context, dataHelper, "5-minutes Fat Burning Workout");
    }

    @Override
    public void defineWorkouts() {
      // Each of the six exercises except the last is followed by a break between 10000L and
      // 25000L, so the routine ends on mountain climbers with nothing after them.
      addExercise(WlwExerciseType.EXERCISE_SQUATS, 30);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, 30);
      addBreak(20000L);

      addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, 30);
      addBreak(15000L);

      addExercise(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP, 10);
      addBreak(25000L);

      addExercise(WlwExerciseType.EXERCISE_LUNGES, 10);
      addBreak(15000L);

      addExercise(WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER, 30);
    }
  }
}
