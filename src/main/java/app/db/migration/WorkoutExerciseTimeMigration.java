/*
 * Raises the stored repetition time of workout exercises still set to one second up to 30 seconds.
 * upgradeData loads every workout exercise and changes, in memory, only the non-break ones whose
 * current and default times are both exactly 1000 ms. It then saves just those in one batch.
 * upgradeStructure does nothing.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;

public class WorkoutExerciseTimeMigration extends DatabaseUpdate<AppDatabaseHelper> {
    public WorkoutExerciseTimeMigration(Context context, AppDatabaseHelper databaseHelper) {
        super(context, databaseHelper, 10);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        final RuntimeExceptionDao<WorkoutExerciseDb, Long> dao = databaseHelper.getWorkoutExerciseDao();

        // Non-break exercises whose time and default time are both 1000 ms get 30 seconds
        List<WorkoutExerciseDb> workoutExercises = dao.queryForAll();
        final List<WorkoutExerciseDb> changed = new ArrayList<>();
        for (WorkoutExerciseDb workoutExercise : workoutExercises) {
            long defaultTime = workoutExercise.getRepetitionTimeInMillisDefault();
            long time = workoutExercise.getRepetitionTimeInMillis();
            // All three conditions must hold. An entry at 1000 current and 1000 default changes.
            // An entry at 1500 current with 1000 default stays as it is, and so does a BREAK entry
            // at 1000/1000.
            if (workoutExercise.getExerciseType() != WlwExerciseType.BREAK && defaultTime == time && defaultTime == 1000) {
                // Both values are set to 30 000 ms, so the current and default times stay equal
                // after the change.
                workoutExercise.setRepetitionTimeInMillis(30 * 1000);
                workoutExercise.setRepetitionTimeInMillisDefault(30 * 1000);
                changed.add(workoutExercise);
            }
        }
        // When no row matches, the batch call is skipped entirely.
        if (!changed.isEmpty()) {
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (WorkoutExerciseDb e : changed) {
                        dao.update(e);
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
    }
}
