/*
 * Builds a 21-day butt plan that repeats daily with its end date locked, and fills workoutBuilders
 * with one builder per day. Days 1–6 use ButtBeginnerDay, 7–12 ButtIntermediateDay and 13–21
 * ButtAdvancedDay. All three tiers run the same six exercises in one fixed order, reading each
 * count from a shared reps array chosen by day number. The tiers differ in the number of rounds
 * (one, two or three) and in their breaks. Only the advanced tier marks its workout as pro, in
 * prepare().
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

public class ButtWorkoutPlan extends WorkoutPlanSaver {

    /**
     * Each reps array holds six counts, indexed in exercise order: donkey kick, butt bridge,
     * lunges, squats, plie squat and side lunges. Every defineWorkouts() reads indexes 0 to 5, so
     * an array with fewer than six entries would throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] defaultReps = new int[]{5, 7, 4, 13, 20, 4};

    /**
     * These are harder variants, and every position rises from defaultReps through reps5. For
     * example, squats go 13, 16, 20, 21, 22.
     */
    public static final int[] reps2 = new int[]{6, 8, 5, 16, 25, 5};
    public static final int[] reps3 = new int[]{8, 10, 6, 20, 30, 7};
    public static final int[] reps4 = new int[]{9, 11, 7, 21, 31, 8};
    public static final int[] reps5 = new int[]{10, 12, 8, 22, 33, 9};

    public ButtWorkoutPlan(Context context, AppDatabaseHelper db) {
        super(context, db, new WorkoutPlanDefinitionDb("Butt Workout"));

        plan.setColor(WorkoutPlanColor.COLOR_1);
        WorkoutRepeat repeat = plan.getWorkoutRepeat();
        repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
        repeat.update();
        repeat = plan.getWorkoutRepeat();
        repeat.repeatEvery = 1;
        repeat.update();

        plan.addTag("ladies");
        plan.addTag("butt");
        // The suggested number of workout days, 21, equals the number of builders added below, one
        // per day.
        plan.getWorkoutRepeat().plan.setSuggestedWorkoutDays(21);
        plan.getWorkoutRepeat().setLockEndDate(true);


        // Days are added in order from 1 to 21, and each builder gets its own day number, which
        // picks its reps array and sets its name.
        ButtBeginnerDay d1 = new ButtBeginnerDay(context, db, 1);
        workoutBuilders.add(d1);

        ButtBeginnerDay d2 = new ButtBeginnerDay(context, db, 2);
        workoutBuilders.add(d2);

        ButtBeginnerDay d3 = new ButtBeginnerDay(context, db, 3);
        workoutBuilders.add(d3);

        ButtBeginnerDay d4 = new ButtBeginnerDay(context, db, 4);
        workoutBuilders.add(d4);


        ButtBeginnerDay d5 = new ButtBeginnerDay(context, db, 5);
        workoutBuilders.add(d5);

        ButtBeginnerDay d6 = new ButtBeginnerDay(context, db, 6);
        workoutBuilders.add(d6);

        ButtIntermediateDay d7 = new ButtIntermediateDay(context, db, 7);
        workoutBuilders.add(d7);

        ButtIntermediateDay d8 = new ButtIntermediateDay(context, db, 8);
        workoutBuilders.add(d8);


        ButtIntermediateDay d9 = new ButtIntermediateDay(context, db, 9);
        workoutBuilders.add(d9);

        ButtIntermediateDay d10 = new ButtIntermediateDay(context, db, 10);
        workoutBuilders.add(d10);

        ButtIntermediateDay d11 = new ButtIntermediateDay(context, db, 11);
        workoutBuilders.add(d11);

        ButtIntermediateDay d12 = new ButtIntermediateDay(context, db, 12);
        workoutBuilders.add(d12);


        ButtAdvancedDay d13 = new ButtAdvancedDay(context, db, 13);
        workoutBuilders.add(d13);

        ButtAdvancedDay d14 = new ButtAdvancedDay(context, db, 14);
        workoutBuilders.add(d14);

        ButtAdvancedDay d15 = new ButtAdvancedDay(context, db, 15);
        workoutBuilders.add(d15);

        ButtAdvancedDay d16 = new ButtAdvancedDay(context, db, 16);
        workoutBuilders.add(d16);

        ButtAdvancedDay d17 = new ButtAdvancedDay(context, db, 17);
        workoutBuilders.add(d17);


        ButtAdvancedDay d18 = new ButtAdvancedDay(context, db, 18);
        workoutBuilders.add(d18);

        ButtAdvancedDay d19 = new ButtAdvancedDay(context, db, 19);
        workoutBuilders.add(d19);

        ButtAdvancedDay d20 = new ButtAdvancedDay(context, db, 20);
        workoutBuilders.add(d20);


        ButtAdvancedDay d21 = new ButtAdvancedDay(context, db, 21);
        workoutBuilders.add(d21);
    }

    public class ButtBeginnerDay extends WorkoutBuilder {

        public int day;

        public ButtBeginnerDay(Context context, AppDatabaseHelper db, int day) {
            super(context, db, "");
            this.day = day;
            this.name = this.context.getString(StringIds.hw_Day) + " " + day;
        }

        @Override
        public void defineWorkouts() {
            // Day 1 and any day not listed keep defaultReps. Day 2 uses reps2, day 3 reps3, day 4
            // reps4, and days 5 and 6 both use reps5.
            int[] reps = defaultReps;
            switch (day) {
                case 2:
                    reps = reps2;
                    break;
                case 3:
                    reps = reps3;
                    break;
                case 4:
                    reps = reps4;
                    break;
                case 5:
                case 6:
                    reps = reps5;
                    break;
            }

            addExercise(WlwExerciseType.EXERCISE_DONKEY_KICK, reps[0]);
            // Only the first break of the beginner circuit is 10000L; the others are 5000L.
            addBreak(10000L);

            addExercise(WlwExerciseType.EXERCISE_BUTT_BRIDGE, reps[1]);
            addBreak(5000L);

            addExercise(WlwExerciseType.EXERCISE_LUNGES, reps[2]);
            addBreak(5000L);

            addExercise(WlwExerciseType.EXERCISE_SQUATS, reps[3]);
            addBreak(5000L);

            addExercise(WlwExerciseType.EXERCISE_PLIE_SQUAT, reps[4]);
            addBreak(5000L);

            addExercise(WlwExerciseType.EXERCISE_SIDE_LUNGES, reps[5]);
        }
    }

    public class ButtIntermediateDay extends WorkoutBuilder {

        public int day;

        public ButtIntermediateDay(Context context, AppDatabaseHelper db, int day) {
            super(context, db, "");
            this.day = day;
            this.name = this.context.getString(StringIds.hw_Day) + " " + day;
        }

        @Override
        public void defineWorkouts() {
            // Days 7 and 8 fall through to defaultReps, 9–10 use reps3 and 11–12 use reps5, so
            // this tier never uses reps2 or reps4.
            int[] reps = defaultReps;
            switch (day) {
                case 9:
                case 10:
                    reps = reps3;
                    break;
                case 11:
                case 12:
                    reps = reps5;
                    break;
            }

            for (int i = 0; i < 2; i++) {
                addExercise(WlwExerciseType.EXERCISE_DONKEY_KICK, reps[0]);
                addBreak(5000L);

                addExercise(WlwExerciseType.EXERCISE_BUTT_BRIDGE, reps[1]);
                addBreak(5000L);

                addExercise(WlwExerciseType.EXERCISE_LUNGES, reps[2]);
                addBreak(5000L);

                addExercise(WlwExerciseType.EXERCISE_SQUATS, reps[3]);
                addBreak(5000L);

                addExercise(WlwExerciseType.EXERCISE_PLIE_SQUAT, reps[4]);
                addBreak(5000L);

                addExercise(WlwExerciseType.EXERCISE_SIDE_LUNGES, reps[5]);

                // The 60 * 1000L rest comes only after round 0, between the two rounds, so the
                // workout ends on side lunges.
                if (i < 1) {
                    addBreak(60 * 1000L);
                }
            }
        }
    }

    public class ButtAdvancedDay extends WorkoutBuilder {

        public int day;

        public ButtAdvancedDay(Context context, AppDatabaseHelper db, int day) {
            super(context, db, "");
            this.day = day;
            this.name = this.context.getString(StringIds.hw_Day) + " " + day;
        }

        /**
         * Flags this day's workout definition as a pro workout. The beginner and intermediate
         * tiers do not override prepare().
         */
        @Override
        public void prepare() {
            workoutDefinition.setProWorkout(true);
        }

        @Override
        public void defineWorkouts() {
            // Days 13–15 keep defaultReps, 16–18 use reps3 and 19–21 use reps5.
            int[] reps = defaultReps;
            switch (day) {
                case 16:
                case 17:
                case 18:
                    reps = reps3;
                    break;
                case 19:
                case 20:
                case 21:
                    reps = reps5;
                    break;
            }

            for (int i = 0; i < 3; i++) {
                addExercise(WlwExerciseType.EXERCISE_DONKEY_KICK, reps[0]);
                addBreak(5000L);

                addExercise(WlwExerciseType.EXERCISE_BUTT_BRIDGE, reps[1]);
                addBreak(5000L);

                addExercise(WlwExerciseType.EXERCISE_LUNGES, reps[2]);
                addBreak(5000L);

                addExercise(WlwExerciseType.EXERCISE_SQUATS, reps[3]);
                addBreak(5000L);

                addExercise(WlwExerciseType.EXERCISE_PLIE_SQUAT, reps[4]);
                addBreak(5000L);

                addExercise(WlwExerciseType.EXERCISE_SIDE_LUNGES, reps[5]);

                // With three rounds, i < 2 places the 60 * 1000L rest after rounds 0 and 1 only,
                // which gives two rests.
                if (i < 2) {
                    addBreak(60 * 1000L);
                }
            }
        }
    }
}
