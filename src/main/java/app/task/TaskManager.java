/*
 * Creates task handles keyed by the owner's class name and the task class, sends their requests to
 * the service and routes outcomes back by key. A handle's start builds a TaskRequest that execute
 * hands to the bound binder, or to the provider's addConnection while unbound; deliverResult and
 * deliverFailure find the handle in pendingTasks and pass it the outcome. The provider is attached
 * on resume and removed on pause or destroy.
 */
package app.task;

import android.os.Bundle;

import app.events.callback.Callbacks;
import app.fragment.LifecycleDispatcher;
import app.fragment.LifecycleObserver;
import app.loader.LoadListener;
import app.service.Handler2;
import app.service.ServiceBridge;
import app.service.TaskService;

import java.util.HashMap;
import java.util.Map;

/**
 * Task manager of one screen. Its tasks run in the service the provider binds, and their results
 * come back through the provider while the screen is resumed; results that arrive while it is not
 * wait in the provider. The instanceId is the owner's class name, so a re-created screen gets the
 * results of the tasks that the one before it started.
 */
public class TaskManager implements LifecycleObserver {
	public final ServiceBridge provider;
	public final String instanceId;
	/**
	 * Filled by createTask with PendingTask instances, which the delivery methods cast back to.
	 */
	public final Map<TaskKey, TaskFuture> pendingTasks = new HashMap<>();

	public TaskManager(final ServiceBridge provider, final LifecycleDispatcher lifecycle, final Bundle savedInstanceState, final Object owner) {
		this.provider = provider;
		// The class name rather than the object, so two owners of the same class build equal keys
		// for the same task class.
		instanceId = owner.getClass().getName();
		lifecycle.addObserver(this);
		// Covers a manager created while its owner is already resumed, which would otherwise wait
		// for the next resumed state to be attached.
		if (lifecycle.isResumed()) {
			provider.attachHandler(this);
		}
	}

	@Override
	public void onStateChanged(final LifecycleDispatcher.LifecycleState state) {
		if (state.isResumed()) {
			provider.attachHandler(this);
		}
		else if (state.isPaused() || state.isDestroyed()) {
			provider.removeHandler(this);
		}
	}

	/**
	 * The task already handed out for the class, or a new one.
	 */
	public <Param, Result> TaskFuture<Param, Result> getTask(final Class<? extends Handler2<Param, Result, ?>> taskClass) {
		// The key pairs instanceId with the task class's full name; a hit returns the stored
		// handle together with its listener, a miss creates and stores a new one.
		final TaskFuture<Param, Result> task = pendingTasks.get(new TaskKey(instanceId, taskClass.getName()));
		return task != null ? task : createTask(taskClass);
	}

	public <Param, Result> TaskFuture<Param, Result> createTask(final Class<? extends Handler2<Param, Result, ?>> taskClass) {
		final PendingTask<Param, Result> task = new PendingTask<>(this, new TaskKey(instanceId, taskClass.getName()), taskClass);
		// put replaces any earlier handle under the same key, so later outcomes reach only the new
		// handle and its listener.
		pendingTasks.put(task.key, task);
		return task;
	}

	/**
	 * Sends the request to the bound service, or leaves it with the provider until it connects.
	 */
	public void execute(final TaskRequest request) {
		if (provider.binder != null) {
			((TaskService.ServiceProviderListener) provider.binder).onRequest(request);
		}
		else {
			provider.addConnection(request);
		}
	}

	public void deliverResult(final TaskResult result) {
		// An outcome whose key has no handle, as after re-creation before getTask or createTask is
		// called for that class, is dropped.
		final PendingTask task = (PendingTask) pendingTasks.get(result.key);
		if (task != null) {
			task.onResult(result.param, result.result);
		}
	}

	public void deliverFailure(final TaskFailure failure) {
		final PendingTask task = (PendingTask) pendingTasks.get(failure.key);
		if (task != null) {
			task.onFailure(failure.error);
		}
	}

	/**
	 * Drops the result or failure that waits in the provider for the key.
	 */
	public void removeRequest(final TaskKey key) {
		synchronized (provider.requests) {
			provider.requests.remove(key);
		}
		synchronized (provider.asyncRequests) {
			provider.asyncRequests.remove(key);
		}
	}

	public abstract static class Task<Param, Result> extends app.task.PendingTask<Param, Result> {
	}

	public abstract static class ManagedTask<Param, Result> extends Task<Param, Result> {
	}

	/**
	 * A LoadListener's options show progress from start until the result or failure arrives; the
	 * result goes to its deliver, a failure to its onError. Other listeners get the result only.
	 */
	public static class PendingTask<Param, Result> extends ManagedTask<Param, Result> {
		public final TaskManager owner;
		public final TaskKey key;
		public final Class<? extends Handler2<Param, Result, ?>> taskClass;
		public Callbacks.BiAction<Param, Result> callback;

		public PendingTask(final TaskManager owner, final TaskKey key, final Class<? extends Handler2<Param, Result, ?>> taskClass) {
			this.owner = owner;
			this.key = key;
			this.taskClass = taskClass;
		}

		@Override
		public void attach(final Callbacks.BiAction<Param, Result> callback) {
			this.callback = callback;
		}

		/**
		 * Runs the task with the first parameter, or with null when none is given.
		 */
		@Override
		public void start(final Param... params) {
			// Progress is shown only for a LoadListener with options; any other callback, or none,
			// starts without it.
			if (callback instanceof LoadListener && ((LoadListener) callback).options != null) {
				((LoadListener) callback).options.onOpen(this);
			}
			// Parameters after the first are ignored; with none, the request carries a null
			// parameter.
			owner.execute(new TaskRequest<>(key, taskClass, params.length > 0 ? params[0] : null));
		}

		public void onResult(final Param param, final Result result) {
			// A LoadListener gets its progress closed and then deliver, never perform; with no
			// callback the result is dropped.
			if (callback instanceof LoadListener) {
				closeProgress();
				((LoadListener<Param, Result>) callback).deliver(param, result);
			}
			else if (callback != null) {
				callback.perform(param, result);
			}
		}

		public void onFailure(final Exception error) {
			if (callback instanceof LoadListener) {
				closeProgress();
				((LoadListener<Param, Result>) callback).onError(this, error);
			}
			else {
				// Without a LoadListener, including with no callback at all, the failure is only
				// printed.
				error.printStackTrace();
			}
		}

		public void closeProgress() {
			if (((LoadListener) callback).options != null) {
				((LoadListener) callback).options.onClose(this);
			}
		}
	}
}
