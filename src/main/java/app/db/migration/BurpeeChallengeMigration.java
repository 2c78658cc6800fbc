/*
 * Turns the push-up entries of the plan named "30 Day Burpee Challenge" into burpees and saves the
 * changes. upgradeData looks the plan up by its name and indexes every exercise by its type. It
 * then rewrites the matching workout exercises in memory and sets each workout's time to zero.
 * Finally it writes the exercises, and after them the workouts, back in two ORMLite batches.
 * upgradeStructure leaves the schema as it is.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;

public class BurpeeChallengeMigration extends DatabaseUpdate<AppDatabaseHelper> {
    public BurpeeChallengeMigration(Context context, AppDatabaseHelper databaseHelper) {
        super(context, databaseHelper, 15);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) throws SQLException {
        QueryBuilder<WorkoutPlanDefinitionDb, Long> qb = databaseHelper.getWorkoutPlanDao().queryBuilder();
        // The name column must match exactly; queryForFirst yields null when no plan has this name
        // and the first row found when several do.
        qb.where().eq("name", "30 Day Burpee Challenge");

        final WorkoutPlanDefinitionDb burpeeChallenge = qb.queryForFirst();

        final AppDatabaseHelper ohelper = databaseHelper;
        Map<WlwExerciseType, ExerciseDb> exerciseDbMap = new HashMap<>();
        // Builds a type-to-exercise lookup; when two exercises share a type, the one read last
        // replaces the earlier one in the map.
        for (final ExerciseDb exercise : ohelper.getExerciseDao().queryForAll()) {
            exerciseDbMap.put(exercise.getExerciseType(), exercise);
        }

        // Push-ups in the challenge's workouts become burpees
        ExerciseDb burpees = exerciseDbMap.get(WlwExerciseType.EXERCISE_BURPEE);
        // If either the burpee exercise or the plan is missing, the whole rewrite is skipped and
        // nothing is written.
        if (burpees != null && burpeeChallenge != null) {
            final Collection<WorkoutDefinitionDb> workouts = burpeeChallenge.getWorkouts();

            // Only the changed rows are collected, so the first batch updates just these and not
            // every workout exercise of the plan.
            final List<WorkoutExerciseDb> pushUps = new ArrayList<>();
            for (WorkoutDefinitionDb workout : workouts) {
                for (WorkoutExerciseDb exercise : workout.getWorkoutExercises()) {
                    if (exercise.getExerciseType() == WlwExerciseType.EXERCISE_PUSH_UPS) {
                        // The count is read before the exercise is swapped and written back
                        // afterwards, so each entry keeps the repetitions it had as a push-up: 20
                        // push-ups become 20 burpees.
                        int repetitions = exercise.getRepetitions();
                        exercise.setExerciseDb(burpees);
                        exercise.setRepetitions(repetitions);
                        pushUps.add(exercise);
                    }
                }

                // Every workout of the plan has its time set to 0, with or without push-ups, which
                // is why all of them are saved in the second batch.
                workout.setTime(0L);
                long time = workout.getTime();
            }

            final RuntimeExceptionDao<WorkoutExerciseDb, Long> dao = ohelper.getWorkoutExerciseDao();
            // callBatchTasks runs the loop as one ORMLite batch; because this is a
            // RuntimeExceptionDao, a database error surfaces as a RuntimeException.
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (WorkoutExerciseDb e : pushUps) {
                        dao.update(e);
                    }
                    return null;
                }
            });

            final RuntimeExceptionDao<WorkoutDefinitionDb, Integer> wdao = ohelper.getWorkoutsDao();
            // Saves every workout of the plan so the zeroed times reach the database.
            wdao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (WorkoutDefinitionDb d : workouts) {
                        wdao.update(d);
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
