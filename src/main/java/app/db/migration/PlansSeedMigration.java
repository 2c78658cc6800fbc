/*
 * Data-only migration under number 6: it loads the seeder's exercises, adds six preset exercises
 * built by ExercisePresets, and then creates the butt workout plan. upgradeStructure makes no
 * schema change.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.ExerciseDataSeeder;
import app.workout.plan.preset.ExercisePresets;
import app.workout.plans.ButtWorkoutPlan;

import com.j256.ormlite.support.ConnectionSource;

public class PlansSeedMigration extends DatabaseUpdate<AppDatabaseHelper> {
    public PlansSeedMigration(Context context, AppDatabaseHelper helper) {
        super(context, helper, 6);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        ExerciseDataSeeder creator = helper.getDataBaseCreator();
        // The seeder loads its exercises before the six addExercise calls, which all go through
        // this one instance.
        creator.loadExercises();
        ExercisePresets exercisePresets = new ExercisePresets(helper, context);

        creator.addExercise(exercisePresets.createButtBridge());
        creator.addExercise(exercisePresets.createButtBridgeSingleLeg());
        creator.addExercise(exercisePresets.createDonkeyKick());
        creator.addExercise(exercisePresets.createJumpSquats());
        creator.addExercise(exercisePresets.createPlieSquat());
        creator.addExercise(exercisePresets.createPilatesSwimming());

        // The plan is created last, after every new exercise has been added.
        ButtWorkoutPlan buttWorkoutPlan = new ButtWorkoutPlan(context, helper);
        buttWorkoutPlan.create();
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

    }
}
