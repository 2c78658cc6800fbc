/*
 * Data-only migration under number 7: it has the seeder load its exercises and then creates two
 * preset plans, a five-minute fat-burning plan and a bedtime glutes plan. upgradeStructure makes
 * no schema change.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.ExerciseDataSeeder;
import app.workout.plans.FiveMinuteFatBurningPlan;
import app.workout.plans.BedtimeGlutesPlan;

import com.j256.ormlite.support.ConnectionSource;

public class WorkoutSeedMigration extends DatabaseUpdate<AppDatabaseHelper> {
    public WorkoutSeedMigration(Context context, AppDatabaseHelper helper) {
        super(context, helper, 7);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        ExerciseDataSeeder creator = helper.getDataBaseCreator();
        creator.loadExercises();


        // Plans are created after loadExercises, each from the same context and helper.
        FiveMinuteFatBurningPlan fiveMinuteFatBurningPlan = new FiveMinuteFatBurningPlan(context, helper);
        fiveMinuteFatBurningPlan.create();

        BedtimeGlutesPlan bedtimeGlutesPlan = new BedtimeGlutesPlan(context, helper);
        bedtimeGlutesPlan.create();
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

    }
}
