/*
 * Schema and data migration registered under number 5. upgradeStructure adds INTEGER columns
 * "flag" to Workouts and "suggestedWorkoutDays" to WorkoutPlans, then creates the plan-tag table
 * if it is missing. upgradeData reads every workout plan, tags four preset plans matched by exact
 * name, and writes the changed tags and plans in one batch; those tag writes need the table that
 * upgradeStructure creates. It then has the exercise seeder load its exercises and creates six
 * exercise challenges.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.ads.WorkoutHelper;
import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.ExerciseDataSeeder;
import app.workout.challenges.CrunchChallenge;
import app.workout.challenges.LungeChallenge;
import app.workout.challenges.PlankChallenge;
import app.workout.challenges.PushUpChallenge;
import app.workout.challenges.SquatChallenge;
import app.workout.challenges.WallSitChallenge;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanTagDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PlanTagsMigration extends DatabaseUpdate< AppDatabaseHelper> {

    /**
     * Passes 5 to DatabaseUpdate; the other migrations here pass 6 through 9, so each has its own
     * number.
     */
    public PlanTagsMigration(Context context, AppDatabaseHelper helper) {
        super(context, helper, 5);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        List<WorkoutPlanDefinitionDb> planList;
        {
            RuntimeExceptionDao<WorkoutPlanDefinitionDb, Long> dao = helper.getWorkoutPlanProvider().target.getWorkoutPlanDao();
            // All plans are loaded first so that the name checks below run on in-memory objects;
            // nothing is written until the batch.
            planList = dao.queryForAll();
        }

        final List<WorkoutPlanDefinitionDb> toUpdate = new ArrayList<>();
        for (WorkoutPlanDefinitionDb planDb : planList) {
            String name = planDb.getName();
            // TextUtils.isEmpty treats null and "" alike, so unnamed plans are skipped untouched.
            if (TextUtils.isEmpty(name))
                continue;

            // Names are compared exactly and case-sensitively, so a plan named "tabata" gets no
            // tag; each matched plan is queued once in toUpdate.
            if ("High Intensity Circuit Training".equals(name)) {
                planDb.addTag("fat_burning");
                planDb.addTag("butt");
                planDb.addTag("back");
                planDb.addTag("chest");
                toUpdate.add(planDb);
            }
            else if ("Office workout".equals(name) || "Trening biurowy".equals(name)) {
                planDb.setName("Office workout");
                planDb.addTag("office");
                planDb.addTag("stretching");
                toUpdate.add(planDb);
            }
            else if ("Tabata Cardio".equals(name)) {
                planDb.addTag("fat_burning");
                toUpdate.add(planDb);
            }
            else if ("Tabata".equals(name)) {
                planDb.addTag("fat_burning");
                toUpdate.add(planDb);
            }
        }

        // The batch is started through the exercise DAO but writes through the tag and plan DAOs;
        // every write for the queued plans goes through this one callBatchTasks call.
        helper.getWorkoutExerciseDao().callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() {

                RuntimeExceptionDao<WorkoutPlanTagDb, Long> tagsDao;
                RuntimeExceptionDao<WorkoutPlanDefinitionDb, Long> workoutPlanDao;
                tagsDao = helper.getWorkoutTagsDao();
                workoutPlanDao = helper.getWorkoutPlanDao();

                for (WorkoutPlanDefinitionDb planDb : toUpdate) {
                    for (WorkoutPlanTagDb tag : planDb.getTags()) {
                        // createOrUpdate inserts a tag that has no stored row and updates one that
                        // does; each plan's tags are written before the plan row itself.
                        tagsDao.createOrUpdate(tag);
                    }
                    workoutPlanDao.update(planDb);
                }

                return null;
            }
        });

        ExerciseDataSeeder creator = helper.getDataBaseCreator();
        creator.loadExercises();
        creator = helper.getDataBaseCreator();
        creator.loadExercises();

        // Six challenges are then created one after another, each built from the same context and
        // helper.
        SquatChallenge squatChallenge = new SquatChallenge(context, helper);
        squatChallenge.create();

        PushUpChallenge pushUpChallenge = new PushUpChallenge(context, helper);
        pushUpChallenge.create();

        LungeChallenge lungeChallenge = new LungeChallenge(context, helper);
        lungeChallenge.create();

        WallSitChallenge wallSitChallenge = new WallSitChallenge(context, helper);
        wallSitChallenge.create();

        PlankChallenge plankChallenge = new PlankChallenge(context, helper);
        plankChallenge.create();

        CrunchChallenge crunchChallenge = new CrunchChallenge(context, helper);
        crunchChallenge.create();

    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) throws SQLException {

        // Both new columns are INTEGER and are added with raw SQL built by
        // WorkoutHelper.addColumnSql.
        helper.getWorkoutsDao().executeRaw(WorkoutHelper.addColumnSql("Workouts", "flag", SqlType.INTEGER));

        {
            RuntimeExceptionDao<WorkoutPlanDefinitionDb, Long> dao2 = helper.getWorkoutPlanDao();
            String exSql = WorkoutHelper.addColumnSql("WorkoutPlans", "suggestedWorkoutDays", SqlType.INTEGER);
            dao2.executeRaw(exSql);
        }

        // createTableIfNotExists leaves an existing tag table alone, so this step does not fail
        // when the table is already there.
        TableUtils.createTableIfNotExists(connectionSource, WorkoutPlanTagDb.class);
    }
}
