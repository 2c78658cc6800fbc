/*
 * Builds the data sources for a task manager. The constructor first passes its four arguments up
 * to TaskManager, then creates one source object per final field. Each source is built with this
 * registry as its TaskManager, so they all share its task lookup. Callers read the public fields
 * directly; only the exercise source also has a getter.
 */
package app.workout.data;

import android.os.Bundle;

import app.fragment.LifecycleDispatcher;
import app.service.ServiceBridge;
import app.task.TaskManager;

public class DataRegistry extends TaskManager {
    public final PlanSource planSource;
    public final ExerciseDataSource exerciseSource;
    public final WorkoutSource workoutSource;
    public final HistorySource workoutPlanSource;
    public final PlanDataSource reminderSource;
    public final UserSource userSource;

    public DataRegistry(ServiceBridge serviceBridge, LifecycleDispatcher appLifecycleListener, Bundle savedInstanceState, Object o) {
        super(serviceBridge, appLifecycleListener, savedInstanceState, o);

        // The sources are created after super() returns, so TaskManager's constructor still sees
        // these final fields as null.
        planSource = new WorkoutTasks(this);
        exerciseSource = new ExerciseDataProvider(this);
        workoutSource = new WorkoutPlanFilterSource(this);
        workoutPlanSource = new WorkoutPlanSource(this);
        reminderSource = new PlanDataSource(this);
        userSource = new UserDataSource(this);
    }

    public ExerciseDataSource getExerciseSource() {
        return exerciseSource;
    }

}
