/*
 * Builds a 30-day interval plan that repeats every second day. The constructor configures the
 * inherited plan and adds one BeginnerDayWorkout per day, numbered 1 to 30. Each day's
 * defineWorkouts() picks a round count from its day number. It then repeats a circuit of push-ups,
 * squat thrust jumps, lunges and crunches, each given 10, with breaks inside the circuit and a
 * longer break between rounds.
 */
package app.workout.plans;

import android.content.Context;

import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.WorkoutBuilder;
import app.workout.plan.preset.WorkoutPlanSaver;
import app.resources3.StringIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutRepeat;

public class BeginnerTenPlan extends WorkoutPlanSaver {

    public BeginnerTenPlan(Context c, AppDatabaseHelper db) {
        super(c, db, new WorkoutPlanDefinitionDb("10's Beginner Workout"));

        plan.setColor(WorkoutPlanColor.COLOR_8);
        WorkoutRepeat repeat = plan.getWorkoutRepeat();
        repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
        repeat.update();
        repeat = plan.getWorkoutRepeat();
        repeat.repeatEvery = 2;
        repeat.update();
        plan.setIsSingleWorkoutPlan(false);
        plan.addTag("beginners_users");
        plan.addTag("fat_burning");
        plan.addTag("intervals");

        for (int i = 1; i <= 30; i++) {
            BeginnerDayWorkout day1 = new BeginnerDayWorkout(i, c, db);
            workoutBuilders.add(day1);
        }
    }

    public class BeginnerDayWorkout extends WorkoutBuilder {

        public int day;

        public BeginnerDayWorkout(int day, Context context, AppDatabaseHelper db) {
            super(context, db, "");
            this.day = day;
            // The name passed to super is empty and is replaced here by the localized day label
            // plus the number, so day 7 becomes that label followed by " 7".
            this.name = this.context.getString(StringIds.hw_Day) + " " + day;
        }

        @Override
        public void defineWorkouts() {

            // number of rounds grows with the day of the plan
            int c = 1;
            if (day > 3 && day < 9) {
                c = 2;
            } else if (day >= 9 && day < 15) {
                c = 4;
            } else if (day >= 15 && day < 21) {
                c = 5;
            } else if (day >= 21 && day < 26) {
                c = 6;
            } else if (day >= 26 && day < 31) {
                c = 7;
            }

            for (int i = 0; i < c; i++) {
                addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, 10);
                addBreak(10);
                addExercise(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP, 10);
                addBreak(10);
                addExercise(WlwExerciseType.EXERCISE_LUNGES, 10);
                addBreak(10);
                addExercise(WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES, 10);

                // A between-round break follows every round but the last, so c rounds get c - 1
                // breaks, and c = 1 gets none. For example, c = 4 gives three breaks of 30, after
                // rounds 0, 1 and 2.
                if (c > 1 && i < c - 1) {
                    switch (c) {
                        case 2:
                        case 3:
                            addBreak(25);
                            break;
                        case 4:
                        case 5:
                            addBreak(30);
                            break;
                        case 6:
                        case 7:
                            addBreak(30);
                            break;
                        default:
                            addBreak(20);
                            break;
                    }
                }
            }
        }
    }
}
