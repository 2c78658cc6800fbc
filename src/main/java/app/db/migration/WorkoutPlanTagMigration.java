/*
 * Creates the workout plan tag table if it is missing, reloads the exercise catalog, and then
 * seeds two challenge plans, crunch first and burpee second. The table creation is the only
 * structural step, and it is skipped when the table already exists.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanTagDb;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;
import app.workout.challenges.BurpeeChallenge;
import app.workout.challenges.CrunchChallenge;

public class WorkoutPlanTagMigration extends DatabaseUpdate<AppDatabaseHelper> {
    public WorkoutPlanTagMigration(Context context, AppDatabaseHelper databaseHelper) {
        super(context, databaseHelper, 12);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        // The exercises are loaded before either challenge is created.
        databaseHelper.getDataBaseCreator().loadExercises();
        // Each challenge object builds and stores its own plan through create().
        new CrunchChallenge(context, databaseHelper).create();
        new BurpeeChallenge(context, databaseHelper).create();
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, WorkoutPlanTagDb.class);
    }
}
