/*
 * Builds a preset single-workout warm-up plan scheduled on weekdays. The constructor sets the
 * color, the single-workout flag, a WEEK_DAYS repeat with Monday to Friday enabled and Saturday
 * and Sunday disabled, and one tag, then queues one builder. That builder adds four exercises
 * separated by breaks and does not override prepare(), so it sets no pro flag here.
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

public class GoodMorningWorkout1Plan extends WorkoutPlanSaver {
    public GoodMorningWorkout1Plan(Context context, AppDatabaseHelper db) {
        super(context, db, new WorkoutPlanDefinitionDb("Good Morning Workout #1"));
        plan.setColor(WorkoutPlanColor.COLOR_13);
        plan.setIsSingleWorkoutPlan(true);
        WorkoutRepeat workoutRepeat = plan.getWorkoutRepeat();
        workoutRepeat.repeatType = WorkoutRepeat.Type.WEEK_DAYS;
        // update() follows the type change and comes before the per-day flags; all seven days are
        // set explicitly, the weekend to false.
        workoutRepeat.update();
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.MONDAY, true);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.TUESDAY, true);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.WEDNESDAY, true);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.THURSDAY, true);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.FRIDAY, true);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.SATURDAY, false);
        workoutRepeat.setDayEnabled(WorkoutRepeat.WeekDay.SUNDAY, false);
        plan.addTag("warm-up");

        workoutBuilders.add(new GoodMorningWorkout1Exercises(context, db));
    }

    /**
     * "Good Morning Workout #1" - workout definitions
     */
    public class GoodMorningWorkout1Exercises extends WorkoutBuilder{

        public GoodMorningWorkout1Exercises(Context context, AppDatabaseHelper db) {
            super(context, db,"Good Morning Workout #1");
        }

        @Override
        public void defineWorkouts() {
            // Four exercises with three breaks between them; the sequence ends on crunches with no
            // break after it.
            addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, 20);
            addBreak(10);
            addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, 10);
            addBreak(10);
            addExercise(WlwExerciseType.EXERCISE_SQUATS, 20);
            addBreak(10);
            addExercise(WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES, 10);
        }
    }
}
