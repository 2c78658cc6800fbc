/*
 * Carries key, parameter and return value from the service worker to TaskManager.deliverResult,
 * which passes both on to the task.
 */
package app.task;

/**
 * What a task returned for its parameter.
 */
public class TaskResult<Param, Result> {
	public final TaskKey key;
	public final Param param;
	public final Result result;

	public TaskResult(final TaskKey key, final Param param, final Result result) {
		this.key = key;
		this.param = param;
		this.result = result;
	}
}
