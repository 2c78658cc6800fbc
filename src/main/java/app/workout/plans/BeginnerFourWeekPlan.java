/*
 * Builds a preset four-week beginner plan. The constructor sets the color, an every-2-days repeat
 * and five tags, then queues 28 day builders into the inherited workoutBuilders list, seven per
 * week, in week and day order. Each week has its own inner builder class. That class derives a
 * localized name from the week and day number, and in defineWorkouts it picks a three-number
 * repetition set for its day. Days 1, 3 and 5 run jumping jacks, push-ups and squats, and days 2,
 * 4 and 6 run sit-ups, lunges and burpees. Day 7 is a named rest day with no exercises, and weeks
 * 3 and 4 also mark their workouts as pro through prepare().
 */
package app.workout.plans;

import android.content.Context;

import app.util.TextBuilder;
import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.WorkoutBuilder;
import app.workout.plan.preset.WorkoutPlanSaver;
import app.resources3.StringIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutRepeat;

public class BeginnerFourWeekPlan extends WorkoutPlanSaver {

    public BeginnerFourWeekPlan(Context context, AppDatabaseHelper db) {
        // The definition gets a fixed title and goes to the base constructor; the lines below
        // configure the plan through the inherited plan field.
        super(context, db, new WorkoutPlanDefinitionDb("4 weeks beginner's workout plan"));
        plan.setColor(WorkoutPlanColor.COLOR_8);
        // Each change to the repeat settings is followed by update(). First the type becomes
        // EVERY_X_DAYS, then repeatEvery becomes 2, each with its own update() call in that order.
        WorkoutRepeat workoutRepeat = plan.getWorkoutRepeat();
        workoutRepeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
        workoutRepeat.update();
        WorkoutRepeat intervalRepeat = plan.getWorkoutRepeat();
        intervalRepeat.repeatEvery = 2;
        intervalRepeat.update();
        plan.addTag("beginners_users");
        plan.addTag("legs");
        plan.addTag("butt");
        plan.addTag("arms");
        plan.addTag("abs");
        // Builders are queued week by week, days 1 to 7 within each week, for 28 entries. Day 7 of
        // every week still gets a builder, which names a rest day and adds no exercises. The inner
        // classes are non-static, so each builder keeps a reference to this plan instance.
        workoutBuilders.add(new Week1DayWorkout(1, context, db));
        workoutBuilders.add(new Week1DayWorkout(2, context, db));
        workoutBuilders.add(new Week1DayWorkout(3, context, db));
        workoutBuilders.add(new Week1DayWorkout(4, context, db));
        workoutBuilders.add(new Week1DayWorkout(5, context, db));
        workoutBuilders.add(new Week1DayWorkout(6, context, db));
        workoutBuilders.add(new Week1DayWorkout(7, context, db));

        workoutBuilders.add(new Week2DayWorkout(1, context, db));
        workoutBuilders.add(new Week2DayWorkout(2, context, db));
        workoutBuilders.add(new Week2DayWorkout(3, context, db));
        workoutBuilders.add(new Week2DayWorkout(4, context, db));
        workoutBuilders.add(new Week2DayWorkout(5, context, db));
        workoutBuilders.add(new Week2DayWorkout(6, context, db));
        workoutBuilders.add(new Week2DayWorkout(7, context, db));

        workoutBuilders.add(new Week3DayWorkout(1, context, db));
        workoutBuilders.add(new Week3DayWorkout(2, context, db));
        workoutBuilders.add(new Week3DayWorkout(3, context, db));
        workoutBuilders.add(new Week3DayWorkout(4, context, db));
        workoutBuilders.add(new Week3DayWorkout(5, context, db));
        workoutBuilders.add(new Week3DayWorkout(6, context, db));
        workoutBuilders.add(new Week3DayWorkout(7, context, db));

        workoutBuilders.add(new Week4DayWorkout(1, context, db));
        workoutBuilders.add(new Week4DayWorkout(2, context, db));
        workoutBuilders.add(new Week4DayWorkout(3, context, db));
        workoutBuilders.add(new Week4DayWorkout(4, context, db));
        workoutBuilders.add(new Week4DayWorkout(5, context, db));
        workoutBuilders.add(new Week4DayWorkout(6, context, db));
        workoutBuilders.add(new Week4DayWorkout(7, context, db));
    }

    /**
     * Builds one day of week 1; the day number passed in picks the name here and, later in
     * defineWorkouts, the exercise set. Values outside 1 to 7 are not rejected: they get a plain
     * name and define no exercises.
     */
    public class Week1DayWorkout extends WorkoutBuilder {
        /**
         * Day number read by defineWorkouts; it is assigned only at the end of the constructor,
         * after the name has been built from the parameter.
         */
        public int day;

        public Week1DayWorkout(int day, Context context, AppDatabaseHelper db) {
            // An empty string goes to the base constructor, and name is overwritten below, so name
            // ends up as the week/day text built here.
            super(context, db, "");
            // Only day 7 gets the rest suffix. Day 7 yields the week text written by TextBuilder
            // with " 1, ", then the Day string, a space, 7, " - " and the Rest string. Days 1 to 6
            // take the else branch and get the same text without the suffix.
            if (day == 7) {
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendResString(context, StringIds.hw_Week, builder, " 1, ");
                name = builder
                        .append(context.getString(StringIds.hw_Day))
                        .append(" ")
                        .append(day)
                        .append(" - ")
                        .append(context.getString(StringIds.hw_Rest))
                        .toString();
            } else {
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendResString(context, StringIds.hw_Week, builder, " 1, ");
                name = builder
                        .append(context.getString(StringIds.hw_Day))
                        .append(" ")
                        .append(day)
                        .toString();
            }
            this.day = day;

        }


        @Override
        public void defineWorkouts() {

            // Starts as three zeros, which day 7 or an unknown day keeps; no exercise branch below
            // runs for those days, so the zeros are never read.
            int[] repetitions = new int[3];
            // Each array holds the counts for the day's three exercises in the order they are
            // added. Days 1 and 3 share one set, days 2 and 4 another, and days 5 and 6 raise
            // both. For example, day 5 gives 12 jumping jacks, 5 push-ups and 12 squats.
            if (day == 1) {
                repetitions = new int[]{10, 4, 10};
            } else if (day == 2) {
                repetitions = new int[]{6, 10, 2};
            } else if (day == 3) {
                repetitions = new int[]{10, 4, 10};
            } else if (day == 4) {
                repetitions = new int[]{6, 10, 2};
            } else if (day == 5) {
                repetitions = new int[]{12, 5, 12};
            } else if (day == 6) {
                repetitions = new int[]{8, 12, 3};
            }

            // Index 0, 1 and 2 of repetitions map to the first, second and third exercise of the
            // circuit. Day 7 matches neither test, which is what leaves the rest day empty.
            if (day == 1 || day == 3 || day == 5) {
                addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, repetitions[0]);
                // 10 * 1000L is evaluated as the long 10000. Breaks sit only between exercises, so
                // three exercises get two breaks and the day ends on its last exercise.
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, repetitions[1]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_SQUATS, repetitions[2]);
            } else if (day == 2 || day == 4 || day == 6) {
                addExercise(WlwExerciseType.EXERCISE_SIT_UPS, repetitions[0]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_LUNGES, repetitions[1]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_BURPEE, repetitions[2]);
            }
        }
    }

    /**
     * Same structure as the week 1 builder, with " 2, " in the name and higher counts.
     */
    public class Week2DayWorkout extends WorkoutBuilder {
        public int day;

        public Week2DayWorkout(int day, Context context, AppDatabaseHelper db) {
            super(context, db, "");
            if (day == 7) {
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendResString(context, StringIds.hw_Week, builder, " 2, ");
                name = builder
                        .append(context.getString(StringIds.hw_Day))
                        .append(" ")
                        .append(day)
                        .append(" - ")
                        .append(context.getString(StringIds.hw_Rest))
                        .toString();
            } else {
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendResString(context, StringIds.hw_Week, builder, " 2, ");
                name = builder
                        .append(context.getString(StringIds.hw_Day))
                        .append(" ")
                        .append(day)
                        .toString();
            }
            this.day = day;
        }

        @Override
        public void defineWorkouts() {

            int[] repetitions = new int[3];
            if (day == 1) {
                // Day 1 repeats week 1 day 5 (12, 5, 12) and day 2 repeats week 1 day 6 (8, 12,
                // 3), so week 2 opens at the level where week 1 ended. Days 5 and 6 then step up
                // to 14, 6, 14 and 10, 14, 4.
                repetitions = new int[]{12, 5, 12};
            } else if (day == 2) {
                repetitions = new int[]{8, 12, 3};
            } else if (day == 3) {
                repetitions = new int[]{12, 5, 12};
            } else if (day == 4) {
                repetitions = new int[]{8, 12, 3};
            } else if (day == 5) {
                repetitions = new int[]{14, 6, 14};
            } else if (day == 6) {
                repetitions = new int[]{10, 14, 4};
            }

            if (day == 1 || day == 3 || day == 5) {
                addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, repetitions[0]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, repetitions[1]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_SQUATS, repetitions[2]);
            } else if (day == 2 || day == 4 || day == 6) {
                addExercise(WlwExerciseType.EXERCISE_SIT_UPS, repetitions[0]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_LUNGES, repetitions[1]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_BURPEE, repetitions[2]);
            }

        }
    }

    /**
     * Week 3 builder; unlike the week 1 and week 2 builders, it overrides prepare() to flag its
     * workout definition as pro.
     */
    public class Week3DayWorkout extends WorkoutBuilder {
        public int day;

        public Week3DayWorkout(int day, Context context, AppDatabaseHelper db) {
            super(context, db, "");
            if (day == 7) {
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendResString(context, StringIds.hw_Week, builder, " 3, ");
                name = builder
                        .append(context.getString(StringIds.hw_Day))
                        .append(" ")
                        .append(day)
                        .append(" - ")
                        .append(context.getString(StringIds.hw_Rest))
                        .toString();
            } else {
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendResString(context, StringIds.hw_Week, builder, " 3, ");
                name = builder
                        .append(context.getString(StringIds.hw_Day))
                        .append(" ")
                        .append(day)
                        .toString();
            }
            this.day = day;
        }

        @Override
        public void prepare() {
            // Runs for every Week3DayWorkout whatever its day, so the rest day is flagged too.
            workoutDefinition.setProWorkout(true);
        }

        @Override
        public void defineWorkouts() {

            int[] repetitions = new int[3];
            if (day == 1) {
                // Day 2 reuses week 2 day 6 (10, 14, 4), while the odd-day set rises from week 2's
                // 14, 6, 14 to 15, 7, 15. Day 5 reaches 17, 8, 17 and day 6 reaches 12, 16, 5.
                repetitions = new int[]{15, 7, 15};
            } else if (day == 2) {
                repetitions = new int[]{10, 14, 4};
            } else if (day == 3) {
                repetitions = new int[]{15, 7, 15};
            } else if (day == 4) {
                repetitions = new int[]{10, 14, 4};
            } else if (day == 5) {
                repetitions = new int[]{17, 8, 17};
            } else if (day == 6) {
                repetitions = new int[]{12, 16, 5};
            }

            if (day == 1 || day == 3 || day == 5) {
                addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, repetitions[0]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, repetitions[1]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_SQUATS, repetitions[2]);
            } else if (day == 2 || day == 4 || day == 6) {
                addExercise(WlwExerciseType.EXERCISE_SIT_UPS, repetitions[0]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_LUNGES, repetitions[1]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_BURPEE, repetitions[2]);
            }

        }
    }

    /**
     * Week 4 builder, also flagged pro through prepare() for all seven days.
     */
    public class Week4DayWorkout extends WorkoutBuilder {
        public int day;

        public Week4DayWorkout(int day, Context context, AppDatabaseHelper db) {
            super(context, db, "");
            if (day == 7) {
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendResString(context, StringIds.hw_Week, builder, " 4, ");
                name = builder
                        .append(context.getString(StringIds.hw_Day))
                        .append(" ")
                        .append(day)
                        .append(" - ")
                        .append(context.getString(StringIds.hw_Rest))
                        .toString();
            } else {
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendResString(context, StringIds.hw_Week, builder, " 4, ");
                name = builder
                        .append(context.getString(StringIds.hw_Day))
                        .append(" ")
                        .append(day)
                        .toString();
            }
            this.day = day;
        }

        @Override
        public void prepare() {
            workoutDefinition.setProWorkout(true);
        }

        @Override
        public void defineWorkouts() {

            int[] repetitions = new int[3];
            if (day == 1) {
                // Days 1 and 2 reuse week 3 days 5 and 6 (17, 8, 17 and 12, 16, 5). Days 4 and 6
                // share 14, 18, 6, and day 5 is the highest set in the plan at 20, 10, 20.
                repetitions = new int[]{17, 8, 17};
            } else if (day == 2) {
                repetitions = new int[]{12, 16, 5};
            } else if (day == 3) {
                repetitions = new int[]{17, 8, 17};
            } else if (day == 4) {
                repetitions = new int[]{14, 18, 6};
            } else if (day == 5) {
                repetitions = new int[]{20, 10, 20};
            } else if (day == 6) {
                repetitions = new int[]{14, 18, 6};
            }

            if (day == 1 || day == 3 || day == 5) {
                addExercise(WlwExerciseType.EXERCISE_JUMPING_JACKS, repetitions[0]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_PUSH_UPS, repetitions[1]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_SQUATS, repetitions[2]);
            } else if (day == 2 || day == 4 || day == 6) {
                addExercise(WlwExerciseType.EXERCISE_SIT_UPS, repetitions[0]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_LUNGES, repetitions[1]);
                addBreak(10 * 1000L);
                addExercise(WlwExerciseType.EXERCISE_BURPEE, repetitions[2]);
            }

        }
    }
}
