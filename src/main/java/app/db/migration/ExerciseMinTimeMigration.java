/*
 * Adds a BIGINT minrepetitiontime column to the Exercises table and fills it for every exercise
 * with the duration WorkoutHelper gives for its type, minus 500 ms. The column must exist before
 * upgradeData runs, because its updates write the new field.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;

import java.util.List;
import java.util.concurrent.Callable;

import app.ads.WorkoutHelper;
import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;

public class ExerciseMinTimeMigration extends DatabaseUpdate<AppDatabaseHelper> {

    public ExerciseMinTimeMigration(Context context, AppDatabaseHelper databaseHelper) {
        super(context, databaseHelper, 2);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        final RuntimeExceptionDao<ExerciseDb, Long> dao = databaseHelper.getExerciseDao();
        // Reading all rows and updating them both happen inside one batch call.
        dao.callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() {
                List<ExerciseDb> exerciseDbs = dao.queryForAll();
                for (ExerciseDb exerciseDb : exerciseDbs) {
                    // The minimum is the duration minus 500, so an exercise type lasting 3000 ms
                    // gets 2500 ms.
                    exerciseDb.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exerciseDb.getExerciseType()) - 500);
                    dao.update(exerciseDb);
                }
                return null;
            }
        });
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        RuntimeExceptionDao<ExerciseDb, Long> dao = databaseHelper.getExerciseDao();
        // The formatted statement is ALTER TABLE `Exercises` ADD COLUMN minrepetitiontime BIGINT;
        // SQLite rejects it if the column already exists, and executeRaw rethrows that error as a
        // RuntimeException.
        dao.executeRaw(String.format("ALTER TABLE `%s` ADD COLUMN %s BIGINT;", "Exercises", "minrepetitiontime"));
    }
}
