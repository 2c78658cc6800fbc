/*
 * Builds the four-day "Tabata" preset. The constructor passes a new named definition to
 * WorkoutPlanSaver and sets color and a repeat every 2 days. It then attaches the first stored
 * trainer tagged "TABATA", throwing if there is none, adds three tags and registers four day
 * builders in order. Each day builder replaces its empty base name with a localized day label. Day
 * four alone also overrides prepare to set a countdown flag.
 */
package app.workout.plans;

import android.content.Context;

import app.util.TextBuilder;
import app.workouts.database.exercise.ExerciseException;
import app.resources3.StringIds;
import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.WorkoutBuilder;
import app.workout.plan.preset.WorkoutPlanSaver;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutRepeat;
import com.drabedex.home.workouts.database.model.trainer.TrainerDb;

import java.util.List;

public class TabataPlan extends WorkoutPlanSaver {

  public TabataPlan(Context context, AppDatabaseHelper dataHelper) {
    super(context, dataHelper, new WorkoutPlanDefinitionDb("Tabata"));

    plan.setColor(WorkoutPlanColor.COLOR_9);

    WorkoutRepeat repeat = plan.getWorkoutRepeat();
    repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
    repeat.update();

    repeat = plan.getWorkoutRepeat();
    repeat.repeatEvery = 2;
    repeat.update();

    // This local variable shadows the plan field but points to the same object, so the trainer and
    // tags set below still land on the inherited plan.
    WorkoutPlanDefinitionDb plan = this.plan;
    // Queries the trainer DAO, reached through the provider's target, for rows whose "tag" column
    // equals "TABATA".
    List<TrainerDb> list = this.dataHelper.getTrainerProvider()
        .target.getTrainersDao()
        .queryForEq("tag", "TABATA");

    // A null or empty result throws ExerciseException, so constructing this plan fails before any
    // tags or day builders are added when no such trainer is stored.
    if (list == null || list.isEmpty()) {
      throw new ExerciseException(TextBuilder.concat("Empty trainer definition with tag: ", "TABATA"));
    }

    // When several trainers share the tag, only the first one in the returned list is used.
    plan.setTrainer(list.get(0));

    plan.addTag("advanced_users");
    plan.addTag("fat_burning");
    plan.addTag("high_intensity");

    workoutBuilders.add(new TabataDayOne(context, dataHelper));
    workoutBuilders.add(new TabataDayTwo(context, dataHelper));
    workoutBuilders.add(new TabataDayThree(context, dataHelper));
    workoutBuilders.add(new TabataDayFour(context, dataHelper));
  }

  public class TabataDayOne extends WorkoutBuilder {

    public TabataDayOne(Context context, AppDatabaseHelper dataHelper) {
      // The empty base name is replaced at once by the localized day string followed by " 1".
      super(context, dataHelper, "");

      name = this.context.getString(StringIds.hw_Day) + " 1";
    }

    @Override
    public void defineWorkouts() {
      // Two identical halves of four exercises, each exercise followed by a 10000L break, so the
      // day has 8 exercises and 8 breaks and ends on a break. Punches use the count-of-1 form with
      // 20000L.
      addExercise(WlwExerciseType.EXERCISE_SQUATS, 13);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_PUNCHES, 1, 20000L);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP, 7);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, 20);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_SQUATS, 13);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_PUNCHES, 1, 20000L);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP, 7);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, 20);
      addBreak(10000L);
    }
  }

  public class TabataDayTwo extends WorkoutBuilder {

    public TabataDayTwo(Context context, AppDatabaseHelper dataHelper) {
      super(context, dataHelper, "");

      name = this.context.getString(StringIds.hw_Day) + " 2";
    }

    @Override
    public void defineWorkouts() {
      // Same two-half layout as day one, here with push-ups, squat thrust jumps, lunges and high
      // knees; high knees use the count-of-1 form with 20000L.
      addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, 13);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP, 7);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_LUNGES, 4);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 1, 20000L);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, 13);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP, 7);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_LUNGES, 4);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 1, 20000L);
      addBreak(10000L);
    }
  }

  public class TabataDayThree extends WorkoutBuilder {

    public TabataDayThree(Context context, AppDatabaseHelper dataHelper) {
      super(context, dataHelper, "");

      name = this.context.getString(StringIds.hw_Day) + " 3";
    }

    @Override
    public void defineWorkouts() {
      // Again two identical halves, here jumping jacks, squat thrust jumps, high knees and knee
      // tuck jumps, with a 10000L break after each exercise.
      addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, 20);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP, 7);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 1, 20000L);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS, 13);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, 20);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP, 7);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_HIGH_KNEES, 1, 20000L);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS, 13);
      addBreak(10000L);
    }
  }

  public class TabataDayFour extends WorkoutBuilder {

    public TabataDayFour(Context context, AppDatabaseHelper dataHelper) {
      super(context, dataHelper, "");

      name = this.context.getString(StringIds.hw_Day) + " 4";
    }

    /**
     * Among the four days, only day four overrides prepare; it sets the countdown flag of its
     * workoutDefinition with the arguments false and 4.
     */
    @Override
    public void prepare() {
      workoutDefinition.getCountdownFlag().setFlags(false, 4);
    }

    @Override
    public void defineWorkouts() {
      // A single exercise, jack push climb with a count of 3, repeated eight times with a 10000L
      // break after each, so the day ends on a break.
      addExercise(WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB, 3);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB, 3);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB, 3);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB, 3);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB, 3);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB, 3);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB, 3);
      addBreak(10000L);

      addExercise(WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB, 3);
      addBreak(10000L);
    }
  }
}
