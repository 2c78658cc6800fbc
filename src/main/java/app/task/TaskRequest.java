/*
 * Built by TaskManager.PendingTask.start and run by TaskService.execute, which instantiates
 * taskClass and passes it param.
 */
package app.task;

import app.service.Handler2;

/**
 * One run of a task: the key it answers under, the Handler2 class that does the work and its
 * parameter.
 */
public class TaskRequest<Param, Result> {
	public final TaskKey key;
	public final Class<? extends Handler2<Param, Result, ?>> taskClass;
	public final Param param;

	public TaskRequest(final TaskKey key, final Class<? extends Handler2<Param, Result, ?>> taskClass, final Param param) {
		this.key = key;
		this.taskClass = taskClass;
		this.param = param;
	}

	/**
	 * Requests with the same key and parameter are the same request.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final TaskRequest that = (TaskRequest) o;
		// taskClass takes no part; a null param equals only another null param.
		return key.equals(that.key) && (param == null ? that.param == null : param.equals(that.param));
	}

	@Override
	public int hashCode() {
		// Example: with key hash h, a null param gives 31*h, any other param 31*h plus its hash.
		return 31 * key.hashCode() + (param == null ? 0 : param.hashCode());
	}
}
