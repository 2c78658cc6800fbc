/*
 * Forwards to one TaskManager: getTask reuses the handle stored under the class's key, while
 * createTask always builds and stores a new one, replacing any earlier handle.
 */
package app.task;

import app.service.Handler2;

/**
 * Hands out the tasks of its task manager by their class.
 */
public class TaskLookup {
	public final TaskManager manager;

	public TaskLookup(final TaskManager manager) {
		this.manager = manager;
	}

	public <Param, Result> TaskFuture<Param, Result> getTask(final Class<? extends Handler2<Param, Result, ?>> taskClass) {
		return manager.getTask(taskClass);
	}

	public <Param, Result> TaskFuture<Param, Result> createTask(final Class<? extends Handler2<Param, Result, ?>> taskClass) {
		return manager.createTask(taskClass);
	}
}
