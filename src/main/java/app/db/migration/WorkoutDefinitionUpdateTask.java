/*
 * Callable handed to ORMLite's callBatchTasks that saves a list of workout definitions one by one.
 * It returns null because the batch call needs a return value. The list and the DAO are fixed when
 * the task is built.
 */
package app.db.migration;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

public class WorkoutDefinitionUpdateTask implements Callable<Object> {
    public final List<WorkoutDefinitionDb> workouts;
    public final RuntimeExceptionDao<WorkoutDefinitionDb, Integer> dao;

    public WorkoutDefinitionUpdateTask(WorkoutScheduleMigration workoutScheduleMigration, List<WorkoutDefinitionDb> workouts, RuntimeExceptionDao<WorkoutDefinitionDb, Integer> dao) {
        this.workouts = workouts;
        this.dao = dao;
    }

    @Override
    public Object call() {
        // An update failure surfaces as a RuntimeException from the DAO and stops the loop,
        // leaving the later definitions unsaved.
        for (WorkoutDefinitionDb definition : workouts) {
            dao.update(definition);
        }
        return null;
    }
}
