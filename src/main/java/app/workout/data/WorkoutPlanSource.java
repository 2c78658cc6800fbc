/*
 * Groups the database tasks for user workout plans and their reminders, workouts and history, each
 * a DataServiceTask run against getDatabase(). Saving writes the plan row first, then its
 * reminders and workouts one by one. Loading a workout also loads the settings collections of its
 * exercises through WorkoutHelper. Deleting removes the plan's scheduled workouts in a DAO batch
 * before the plan row. The outer class only ties these tasks to a TaskManager through TaskLookup.
 */
package app.workout.data;

import app.ads.WorkoutHelper;
import app.data.tasks.DataServiceTask;
import app.events.callback.Placeholder;
import app.task.TaskLookup;
import app.task.TaskManager;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutReminderDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutHistoryDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.List;

public class WorkoutPlanSource extends TaskLookup implements HistorySource {
    public WorkoutPlanSource(final TaskManager taskManager) {
        super(taskManager);
    }

    public static class SavePlanTask extends DataServiceTask<WorkoutPlanDb, Boolean> {
        @Override
        public Boolean execute(final WorkoutPlanDb plan) {
            RuntimeExceptionDao<WorkoutPlanDb, Long> planDao = getDatabase().getMyWorkoutPlanDao();
            // The plan is stored first; then each reminder and each workout gets its own
            // createOrUpdate, so every child is inserted or updated on its own.
            planDao.createOrUpdate(plan);
            RuntimeExceptionDao<WorkoutReminderDb, Long> reminderDao = getDatabase().getMyWorkoutReminderDao();
            for (WorkoutReminderDb reminder : plan.getReminders()) {
                reminderDao.createOrUpdate(reminder);
            }

            RuntimeExceptionDao<WorkoutDb, Integer> workoutDao = getDatabase().getMyWorkoutDao();
            for (WorkoutDb workoutDb : plan.getWorkouts()) {
                workoutDao.createOrUpdate(workoutDb);
            }
            return true;
        }
    }

    public static class LoadAllPlansTask extends DataServiceTask<Placeholder, List<WorkoutPlanDb>> {
        @Override
        public List<WorkoutPlanDb> execute(final Placeholder suppressed) {
            RuntimeExceptionDao<WorkoutPlanDb, Long> planDao = getDatabase().getMyWorkoutPlanDao();
            // Returns every plan row; an empty table gives an empty list.
            return planDao.queryForAll();
        }
    }

    public static class LoadWorkoutTask extends DataServiceTask<Integer, WorkoutDb> {
        @Override
        public WorkoutDb execute(final Integer workoutId) {
            RuntimeExceptionDao<WorkoutDb, Integer> workoutDao = getDatabase().getMyWorkoutDao();
            // result is null for an unknown id, and the loop below then throws
            // NullPointerException.
            WorkoutDb result = workoutDao.queryForId(workoutId);
            // For each exercise, loadLazyCollection is applied to the workout-level settings. When
            // an exercise is linked, it is also applied to that exercise's settings; a null
            // exercise is skipped.
            for (WorkoutExerciseDb we : result.getWorkoutExercises()) {
                WorkoutHelper.loadLazyCollection(we.getExerciseSettingsProperties());
                ExerciseDb exerciseDb = we.getExercise();
                if (exerciseDb != null) {
                    WorkoutHelper.loadLazyCollection(exerciseDb.getExerciseSettingsProperties());
                }
            }
            // getTime is called only for its effect; its value is discarded.
            result.getTime();
            return result;
        }
    }

    public static class LoadWorkoutTimeTask extends DataServiceTask<Integer, WorkoutDb> {
        /**
         * Same lookup as LoadWorkoutTask without the settings step, keeping only the getTime call.
         */
        @Override
        public WorkoutDb execute(final Integer workoutId) {
            RuntimeExceptionDao<WorkoutDb, Integer> workoutDao = getDatabase().getMyWorkoutDao();
            WorkoutDb result = workoutDao.queryForId(workoutId);
            result.getTime();
            return result;
        }
    }

    public static class LoadPlanTask extends DataServiceTask<Long, WorkoutPlanDb> {
        @Override
        public WorkoutPlanDb execute(final Long planId) {
            RuntimeExceptionDao<WorkoutPlanDb, Long> dao = getDatabase().getMyWorkoutPlanDao();
            // The workout DAO's object cache is cleared before the plan is read, so workouts
            // reached through the plan are not served from cached instances.
            getDatabase().getMyWorkoutDao().clearObjectCache();
            WorkoutPlanDb plan = dao.queryForId(planId);
            // A null plan from an unknown id throws NullPointerException at computeTime.
            plan.computeTime();
            return plan;
        }
    }

    public static class SaveHistoryTask extends DataServiceTask<WorkoutHistoryDb, Boolean> {

        @Override
        public Boolean execute(final WorkoutHistoryDb workoutHistoryDb) {
            boolean result = false;
            try {
                RuntimeExceptionDao<WorkoutPlanDb, Long> dao = getDatabase().getMyWorkoutPlanDao();
                WorkoutPlanDb plan = workoutHistoryDb.getWorkoutPlan();
                WorkoutDb workoutDb = workoutHistoryDb.getMyWorkout();
                // The workout and plan rows are updated before the history is attached and
                // created. Any exception is caught and reported as false, and steps done before
                // the failure stay written, since no transaction wraps them.
                getDatabase().getMyWorkoutDao().update(workoutDb);
                dao.update(plan);
                // The history is attached to the plan in memory before its row is created; a plan
                // read from the database inserts it on attaching, and then has its row already.
                plan.addWorkoutHistory(workoutHistoryDb);
                // createIfNotExists checks for an existing row with the same id before inserting,
                // so a history already inserted on attaching is not inserted again.
                getDatabase().getWorkoutHistoryDao().createIfNotExists(workoutHistoryDb);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    public static class DeletePlanTask extends DataServiceTask<WorkoutPlanDb, Boolean> {
        @Override
        public Boolean execute(final WorkoutPlanDb plan) {
            boolean result = false;
            try {
                RuntimeExceptionDao<WorkoutDb, Integer> workoutDao = getDatabase().getMyWorkoutDao();
                // The plan's scheduled workouts are deleted in one batch call before the plan row
                // itself. If either step throws, the method returns false and deletions already
                // made stay.
                workoutDao.callBatchTasks(new DeleteScheduleTask(this, plan, workoutDao));
                RuntimeExceptionDao<WorkoutPlanDb, Long> dao = getDatabase().getMyWorkoutPlanDao();
                dao.delete(plan);
                result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }
    }

    public static class CountPlansTask extends DataServiceTask<Placeholder, Long> {
        @Override
        public Long execute(final Placeholder suppressed) {
            // Starting at 0 means a SQLException from countOf yields 0 instead of an error.
            Long result = 0L;
            RuntimeExceptionDao<WorkoutPlanDb, Long> dao = getDatabase().getMyWorkoutPlanDao();
            try {
                result = dao.queryBuilder().countOf();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
