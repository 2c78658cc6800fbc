/*
 * Reloads the exercise catalog through the data seeder and then creates the beginner four-week
 * plan, without any schema change. The exercises are loaded first, so the plan is created only
 * after the catalog load has finished.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;
import app.workout.plans.BeginnerFourWeekPlan;

public class ScheduleRefreshMigration extends DatabaseUpdate<AppDatabaseHelper> {

    public ScheduleRefreshMigration(Context context, AppDatabaseHelper databaseHelper) {
        super(context, databaseHelper, 16);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        databaseHelper.getDataBaseCreator().loadExercises();
        new BeginnerFourWeekPlan(context, databaseHelper).create();
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
    }
}
