/*
 * Data-only migration under number 8 that adds three preset exercises and four preset workout
 * plans. It has the seeder load its exercises, adds sit-ups, butt kicks and burpee built by
 * ExercisePresets, and only then creates the plans; upgradeStructure leaves the schema unchanged.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.ExerciseDataSeeder;
import app.workout.plan.preset.ExercisePresets;
import app.workout.plans.BeginnerTenPlan;
import app.workout.plans.BurnFatFastPlan;
import app.workout.plans.GoodMorningWorkout1Plan;
import app.workout.plans.GoodMorningWorkout2Plan;

import com.j256.ormlite.support.ConnectionSource;

public class PlansDataMigration extends DatabaseUpdate<AppDatabaseHelper> {
    public PlansDataMigration(Context context, AppDatabaseHelper helper) {
        super(context, helper, 8);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

        ExerciseDataSeeder creator = helper.getDataBaseCreator();
        // loadExercises runs before any addExercise call, and this same seeder instance receives
        // all three new exercises.
        creator.loadExercises();
        ExercisePresets exercisePresets = new ExercisePresets(helper, context);

        creator.addExercise(exercisePresets.createSitUps());
        creator.addExercise(exercisePresets.createButtKicks());
        creator.addExercise(exercisePresets.createBurpee());


        // Each plan is constructed with context and helper and then written by its own create
        // call, in the order shown.
        BurnFatFastPlan burnFatFastPlan = new BurnFatFastPlan(context, helper);
        burnFatFastPlan.create();

        BeginnerTenPlan beginnerWorkoutPlan = new BeginnerTenPlan(context, helper);
        beginnerWorkoutPlan.create();

        GoodMorningWorkout1Plan goodMorningWorkout1Plan = new GoodMorningWorkout1Plan(context, helper);
        goodMorningWorkout1Plan.create();

        GoodMorningWorkout2Plan goodMorningWorkout2Plan = new GoodMorningWorkout2Plan(context, helper);
        goodMorningWorkout2Plan.create();
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

    }
}
