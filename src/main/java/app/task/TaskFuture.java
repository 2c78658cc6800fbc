/*
 * Abstract base of task handles; attach and start come from Callbacks and are left to subclasses.
 */
package app.task;

import app.events.callback.Callbacks;

/**
 * Handle of a task: a listener is attached to it, then it is started with its parameter, and the
 * listener gets the result on the main thread.
 */
public abstract class TaskFuture<Param, Result> implements Callbacks<Param, Result> {
	/**
	 * Same as attach.
	 */
	public void onSuccess(final Callbacks.BiAction<Param, Result> callback) {
		// In TaskManager.PendingTask attach replaces any earlier listener, and so does this.
		attach(callback);
	}

	public abstract static class LoaderTask<Param, Result> extends TaskFuture<Param, Result> {
	}
}
