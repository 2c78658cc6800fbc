/*
 * Runs task requests on a single worker thread and routes each outcome back through its binder.
 * execute stores the task's Future under its key in running; the worker builds the Handler2, runs
 * it, wraps the return value or exception, drops its running entry and posts the outcome to the
 * main looper for the binder to deliver. forwardCancel removes and cancels a Future by key.
 */
package app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.task.TaskFailure;
import app.task.TaskKey;
import app.task.TaskRequest;
import app.task.TaskResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Service that runs tasks one after another on its own thread. A task's result or failure goes
 * back through the binder on the main thread.
 */
public class TaskService extends Service {
	/**
	 * The running service, or null while none is created.
	 */
	public static TaskService instance;
	/**
	 * Runnables given while no service ran; the next service that is created runs them.
	 */
	public static final List<Runnable> pendingRunnables = new ArrayList<>();

	/**
	 * A single thread, so tasks and flushed runnables run one at a time in the order they were
	 * given.
	 */
	public final ExecutorService executor = Executors.newSingleThreadExecutor();
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Guarded by its own monitor, since the worker removes entries while callers of execute and
	 * forwardCancel change it from their own threads.
	 */
	public final Map<TaskKey, Future<?>> running = new HashMap<>();
	public ServiceProviderListener binder;

	@Override
	public void onCreate() {
		super.onCreate();
		binder = createBinder();
		instance = this;
		// The clear sits inside the same lock as the loop, so only the runnables just handed to
		// the executor are removed.
		synchronized (pendingRunnables) {
			for (final Runnable runnable : pendingRunnables) {
				runAsync(runnable, false);
			}
			pendingRunnables.clear();
		}
	}

	public ServiceProviderListener createBinder() {
		return new ServiceProviderListener(this);
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		// Tasks already given still run, so no save is lost when the last bridge unbinds.
		executor.shutdown();
		super.onDestroy();
	}

	public void runAsync(final Runnable runnable, final boolean onMainThread) {
		if (onMainThread) {
			handler.post(runnable);
		}
		else {
			executor.execute(runnable);
		}
	}

	/**
	 * Runs the request's task with this service as its helper.
	 */
	public void execute(final TaskRequest request, final ServiceBinder target) {
		final Runnable work = new Runnable() {
			@Override
			public void run() {
				Object outcome;
				// Any exception from creating the Handler2 or from its execute becomes a
				// TaskFailure with the same key and parameter.
				try {
					final Handler2 task = (Handler2) request.taskClass.newInstance();
					task.helper = TaskService.this;
					outcome = new TaskResult(request.key, request.param, task.execute(request.param));
				}
				catch (Exception e) {
					outcome = new TaskFailure(request.key, request.param, e);
				}
				// The entry is removed before the outcome is posted, so a cancel that arrives
				// after the task finished finds no Future and does nothing.
				synchronized (running) {
					running.remove(request.key);
				}
				final Object finalOutcome = outcome;
				handler.post(new Runnable() {
					@Override
					public void run() {
						target.deliver(finalOutcome);
					}
				});
			}
		};
		// Held while submitting, so the task cannot remove its entry before it is put.
		synchronized (running) {
			running.put(request.key, executor.submit(work));
		}
	}

	/**
	 * Cancels the queued or running task of the key.
	 */
	public static void forwardCancel(final TaskService service, final TaskKey key) {
		final Future<?> future;
		synchronized (service.running) {
			future = service.running.remove(key);
		}
		if (future != null) {
			// A task cancelled before it starts never runs and delivers nothing; one already
			// running is interrupted but still posts whatever outcome it reaches.
			future.cancel(true);
		}
	}

	/**
	 * Cancel with no binder: the service runs in this process, so the running instance is used
	 * when it is of the class.
	 */
	public static void cancelRequest(final Context context, final Class serviceClass, final TaskKey key) {
		// The static is read once, so a concurrent onDestroy clearing it cannot leave null between
		// the check and the call.
		final TaskService service = instance;
		if (service != null && serviceClass.isInstance(service)) {
			forwardCancel(service, key);
		}
	}

	public static class ServiceProviderListener extends ServiceBinder {
		public final TaskService service;

		public ServiceProviderListener(final TaskService service) {
			this.service = service;
		}

		public void onRequest(final TaskRequest request) {
			service.execute(request, this);
		}
	}
}
