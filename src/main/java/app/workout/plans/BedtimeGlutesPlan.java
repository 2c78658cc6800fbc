/*
 * Defines a one-day glute plan. The constructor names a WorkoutPlanDefinitionDb, sets a colour, a
 * daily repeat and tags on the inherited plan, and marks it as a single-workout plan. It then adds
 * one inner builder to workoutBuilders. That builder's defineWorkouts() lays out five exercises
 * separated by four breaks of 10 * 1000L each.
 */
package app.workout.plans;

import android.content.Context;

import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.WorkoutBuilder;
import app.workout.plan.preset.WorkoutPlanSaver;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.exercises.settings.ButtBridgeSingleLegSettings;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutRepeat;

public class BedtimeGlutesPlan extends WorkoutPlanSaver {

    public BedtimeGlutesPlan(Context context, AppDatabaseHelper db) {
        super(context, db, new WorkoutPlanDefinitionDb("Bedtime Glutes"));

        plan.setColor(WorkoutPlanColor.COLOR_1);
        // The repeat is set in two passes, and each re-reads getWorkoutRepeat() and calls update()
        // after changing one field. The first sets the type to EVERY_X_DAYS and the second sets
        // the interval to 1, so the plan repeats every day.
        WorkoutRepeat repeat = plan.getWorkoutRepeat();
        repeat.repeatType = WorkoutRepeat.Type.EVERY_X_DAYS;
        repeat.update();
        repeat = plan.getWorkoutRepeat();
        repeat.repeatEvery = 1;
        repeat.update();
        plan.setIsSingleWorkoutPlan(true);
        plan.addTag("ladies");
        plan.addTag("butt");

        BedtimeGlutesWorkout day1 = new BedtimeGlutesWorkout(context, db);
        workoutBuilders.add(day1);
    }

    /**
     * This is a non-static inner class, so it can only be created with an enclosing plan instance,
     * as the outer constructor does.
     */
    public class BedtimeGlutesWorkout extends WorkoutBuilder {

        public BedtimeGlutesWorkout(Context context, AppDatabaseHelper db) {
            super(context, db, "Bedtime Glutes");
        }

        @Override
        public void defineWorkouts() {
            addExercise(WlwExerciseType.EXERCISE_BUTT_BRIDGE, 40);
            addBreak(10 * 1000L);

            ButtBridgeSingleLegSettings settings = new ButtBridgeSingleLegSettings();
            settings.liftedLeg = ButtBridgeSingleLegSettings.LiftedLeg.RIGHT.getCode();
            addExercise(WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG, 20, settings);
            addBreak(10 * 1000L);

            // A fresh settings instance is built for the left leg, so the object already passed
            // for the right-leg exercise stays unchanged.
            settings = new ButtBridgeSingleLegSettings();
            settings.liftedLeg = ButtBridgeSingleLegSettings.LiftedLeg.LEFT.getCode();
            addExercise(WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG, 20, settings);
            addBreak(10 * 1000L);

            addExercise(WlwExerciseType.EXERCISE_SIDE_PLANK, 30);
            addBreak(10 * 1000L);
            addExercise(WlwExerciseType.EXERCISE_SIDE_PLANK, 30);
        }
    }
}
