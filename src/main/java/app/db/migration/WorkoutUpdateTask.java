/*
 * Callable for ORMLite's callBatchTasks that writes back each scheduled workout in the given list,
 * in list order. WorkoutScheduleMigration uses it to save the indexes set on the sorted workouts.
 * It returns null.
 */
package app.db.migration;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

public class WorkoutUpdateTask implements Callable<Object> {
    public final List<WorkoutDb> workouts;
    public final RuntimeExceptionDao<WorkoutDb, Integer> dao;

    public WorkoutUpdateTask(WorkoutScheduleMigration workoutScheduleMigration, List<WorkoutDb> workouts, RuntimeExceptionDao<WorkoutDb, Integer> myWorkoutDao) {
        this.workouts = workouts;
        this.dao = myWorkoutDao;
    }

    @Override
    public Object call() {
        for (WorkoutDb w : workouts) {
            // An update failure throws a RuntimeException and ends the loop.
            dao.update(w);
        }
        return null;
    }
}
