/*
 * Data-only migration under number 9 that resets repetition times on exercises of preset plans. It
 * reads every workout exercise and picks those whose stored time equals WorkoutHelper's duration
 * for their type. For each of these it sets both the time and its default to -1, then updates them
 * all in one batch.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.ads.WorkoutHelper;
import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;
import app.util.TextBuilder;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RepetitionTimeMigration extends DatabaseUpdate<AppDatabaseHelper> {
    public RepetitionTimeMigration(Context context, AppDatabaseHelper helper) {
        super(context, helper, 9);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

        final List<WorkoutExerciseDb> toUpdate = new ArrayList<>();
        final RuntimeExceptionDao<WorkoutExerciseDb, Long> exerciseDao = helper.getWorkoutExerciseDao();
        for (WorkoutExerciseDb exercise : exerciseDao.queryForAll()) {

            WlwExerciseType type = exercise.getExerciseType();
            // BREAK entries are skipped, as are exercises with no workout, workouts with no plan
            // and exercises of user plans, so only exercises of preset plans can change.
            if (type == WlwExerciseType.BREAK)
                continue;

            WorkoutDefinitionDb workout = exercise.getWorkout();

            if (workout == null)
                continue;

            WorkoutPlanDefinitionDb plan = workout.getWorkoutPlan();
            if(plan == null)
                continue;

            if (plan.isUserPlan())
                continue;

            // Only an exact match is changed: if getExerciseDurationMs gives 30000 for the type
            // and the stored time is 30000, both fields become -1, while a stored 45000 is left as
            // it is.
            long exerciseDurationMs = WorkoutHelper.getExerciseDurationMs(type);
            if (exercise.getRepetitionTimeInMillis() == exerciseDurationMs) {
                exercise.setRepetitionTimeInMillis(-1);
                exercise.setRepetitionTimeInMillisDefault(-1);
                toUpdate.add(exercise);
            }
            else {
                TextBuilder
                        .begin("skip update exercise: ")
                        .append(type.name())
                        .append(" in ")
                        .append(plan.getName())
                        .toString();
            }
        }

        // With nothing to change, no batch is started.
        if (!toUpdate.isEmpty()) {
            exerciseDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    // Each queued exercise gets one update call inside the batch, in the order it
                    // was found.
                    for(final WorkoutExerciseDb e : toUpdate) {
                        exerciseDao.update(e);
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
