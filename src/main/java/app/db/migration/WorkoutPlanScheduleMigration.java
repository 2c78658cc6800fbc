/*
 * Adds progress columns to ScheduleWorkoutPlan, creates the reminder table if it is missing, and
 * fills the new progress values for every stored schedule plan. For each plan, the day count
 * becomes the number of its child schedules. The current index becomes the number of those already
 * completed. Each plan is updated on its own, outside any batch.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutReminderDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import app.ads.WorkoutHelper;
import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;

public class WorkoutPlanScheduleMigration extends DatabaseUpdate<AppDatabaseHelper> {

    public WorkoutPlanScheduleMigration(Context context, AppDatabaseHelper databaseHelper) {
        super(context, databaseHelper, 11);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        RuntimeExceptionDao<WorkoutPlanDb, Long> scheduleDao = databaseHelper.getMyWorkoutPlanDao();

        List<WorkoutPlanDb> workoutPlans = scheduleDao.queryForAll();
        for (WorkoutPlanDb plan : workoutPlans) {
            Collection<WorkoutDb> workouts = plan.getChildSchedules();

            // A plan with 10 child schedules gets 10 workout days.
            plan.setWorkoutDays(workouts.size());

            int completedCount = 0;
            // Completed workouts are counted wherever they sit in the collection, not only as a
            // leading run.
            for (WorkoutDb workout : workouts) {
                if (workout.isCompleted()) {
                    completedCount++;
                }
            }

            // With 3 of 10 completed, the index becomes 3.
            plan.setCurrentWorkoutIndex(completedCount);

            // Each update is a separate write, so a failure throws and leaves the earlier plans
            // already updated.
            scheduleDao.update(plan);
        }
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) throws SQLException {
        // createTableIfNotExists leaves an existing reminder table untouched; the three column
        // additions after it have no such guard.
        TableUtils.createTableIfNotExists(connectionSource, WorkoutReminderDb.class);

        RuntimeExceptionDao<WorkoutPlanDb, Long> scheduleDao = databaseHelper.getMyWorkoutPlanDao();
        scheduleDao.executeRaw(WorkoutHelper.addColumnSql("ScheduleWorkoutPlan", "currentWorkout", SqlType.INTEGER));
        scheduleDao.executeRaw(WorkoutHelper.addColumnSql("ScheduleWorkoutPlan", "numberOfWorkouts", SqlType.INTEGER));
        scheduleDao.executeRaw(WorkoutHelper.addColumnSql("ScheduleWorkoutPlan", "reminder_enabled", "BOOLEAN"));
    }
}
