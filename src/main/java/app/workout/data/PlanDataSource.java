/*
 * A TaskLookup bound to the given TaskManager that also serves as a ResultCallback, adding no
 * methods of its own.
 */
package app.workout.data;

import app.callback2.ResultCallback;
import app.task.TaskLookup;
import app.task.TaskManager;

public class PlanDataSource extends TaskLookup implements ResultCallback {
    public PlanDataSource(final TaskManager taskManager) {
        super(taskManager);
    }
}
