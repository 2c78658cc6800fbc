/*
 * Builds the second preset good-morning warm-up plan, with the same color, single-workout flag,
 * Monday-to-Friday WEEK_DAYS schedule and tag as the first, and one builder. That builder marks
 * its workout pro in prepare() and defines a longer session: six exercises separated by five
 * breaks. It raises the first plan's counts (30 jumping jacks instead of 20, 15 push-ups instead
 * of 10, 25 squats instead of 20, 15 crunches instead of 10) and adds lunges and a wall sit.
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

public class GoodMorningWorkout2Plan extends WorkoutPlanSaver {

    public GoodMorningWorkout2Plan(Context context, AppDatabaseHelper db) {
        super(context, db, new WorkoutPlanDefinitionDb("Good Morning Workout #2"));
        plan.setColor(WorkoutPlanColor.COLOR_13);
        plan.setIsSingleWorkoutPlan(true);
        WorkoutRepeat workoutRepeat = plan.getWorkoutRepeat();
        workoutRepeat.repeatType = WorkoutRepeat.Type.WEEK_DAYS;
        // The type is set and update() called before the weekday flags; Saturday and Sunday are
        // disabled explicitly.
        workoutRepeat.update();
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.MONDAY, true);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.TUESDAY, true);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.WEDNESDAY, true);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.THURSDAY, true);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.FRIDAY, true);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.SATURDAY, false);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.SUNDAY, false);
        plan.addTag("warm-up");

        workoutBuilders.add(new GoodMorningWorkout2Exercises(context, db));
    }

    /**
     * "Good Morning Workout #2" - workout definitions
     */
    public class GoodMorningWorkout2Exercises extends WorkoutBuilder {

        public GoodMorningWorkout2Exercises(Context context, AppDatabaseHelper db) {
            super(context, db, "Good Morning Workout #2");
        }

        @Override
        public void prepare() {
            // Unlike the builder in the first good-morning plan, this one flags its definition as
            // pro.
            workoutDefinition.setProWorkout(true);
        }

        @Override
        public void defineWorkouts() {
            addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, 30);
            addBreak(10);
            addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, 15);
            addBreak(10);
            addExercise(WlwExerciseType.EXERCISE_SQUATS, 25);
            addBreak(10);
            addExercise(WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES, 15);
            addBreak(10);
            // Lunges and the wall sit are added on top of the first plan's four exercises; the
            // wall sit closes the session with no break after it.
            addExercise(WlwExerciseType.EXERCISE_LUNGES, 5);
            addBreak(10);
            addExercise(WlwExerciseType.EXERCISE_WALL_SIT, 30);
        }
    }
}
