/*
 * Carries key, parameter and exception from the service worker to TaskManager.deliverFailure,
 * which finds the task by key.
 */
package app.task;

/**
 * The exception a task threw for its parameter.
 */
public class TaskFailure<Param, Result> {
	public final TaskKey key;
	public final Param param;
	public final Exception error;

	public TaskFailure(final TaskKey key, final Param param, final Exception error) {
		this.key = key;
		this.param = param;
		this.error = error;
	}
}
