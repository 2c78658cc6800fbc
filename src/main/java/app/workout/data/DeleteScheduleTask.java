/*
 * Deletes every workout in a plan's schedule list through a given DAO. It is packaged as a
 * Callable so it can run inside the DAO's callBatchTasks.
 */
package app.workout.data;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.Iterator;
import java.util.concurrent.Callable;

public class DeleteScheduleTask implements Callable<Object> {
    public final WorkoutPlanDb plan;
    public final RuntimeExceptionDao workoutDao;

    /**
     * The DeletePlanTask argument is accepted but not stored; only the plan and the DAO are kept.
     */
    public DeleteScheduleTask(final WorkoutPlanSource.DeletePlanTask deletePlanTask, final WorkoutPlanDb plan, final RuntimeExceptionDao workoutDao) {
        this.plan = plan;
        this.workoutDao = workoutDao;
    }

    @Override
    public Object call() {
        for (Iterator<WorkoutDb> it = plan.getScheduleWorkouts().iterator(); it.hasNext(); ) {
            final WorkoutDb workout = it.next();
            workoutDao.delete(workout);
        }
        // The return value carries nothing, and DeletePlanTask discards it.
        return null;
    }
}
