/*
 * Routes task outcomes from a bound service to registered TaskManager handlers and parks anything
 * that cannot be delivered yet. Results arriving through dispatchRequest and failures arriving
 * through dispatchAsync go to the handler whose instanceId equals the key's tag; otherwise they
 * wait in requests or asyncRequests until attachHandler registers a matching handler. Task
 * requests queued in connections are pushed to the binder when the service connects. Within this
 * class each of the four collections is locked on itself, and loops run over copied snapshots, so
 * delivery happens without holding a lock.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import androidx.annotation.NonNull;

import app.task.TaskFailure;
import app.task.TaskKey;
import app.task.TaskManager;
import app.task.TaskRequest;
import app.task.TaskResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ServiceBridge<B extends TaskService.ServiceProviderListener> extends ServiceConnector<B> {
	// ----------------------------------------
	// props
	// ----------------------------------------
	public final Map<String, TaskManager> handlersByName = new HashMap<>();
	public final Set<TaskRequest> connections = new LinkedHashSet<>();
	/**
	 * Undelivered results are keyed by TaskKey; a later result for the same key replaces the
	 * stored one but keeps its original insertion position, so draining follows the order of first
	 * arrival.
	 */
	public final Map<TaskKey, TaskResult> requests = new LinkedHashMap<>();
	public final Map<TaskKey, TaskFailure> asyncRequests = new LinkedHashMap<>();
	// ----------------------------------------
	// fields
	// ----------------------------------------
	public Context context2;
	public Class serviceClass2;
	// ----------------------------------------
	// methods
	// ----------------------------------------
	public ServiceBridge(final Context finalContext, final Class finalSerfviceClass) {
		super(finalContext, finalSerfviceClass);
		context2 = finalContext;
		serviceClass2 = finalSerfviceClass;
	}

	/**
	 * Cancels the task for this key through the live service when bound, and otherwise through
	 * TaskService.cancelRequest with the stored context and class; when a binder exists but its
	 * service is null, no cancel is sent.
	 */
	public void bind(final TaskKey finalTaskKey) {
		if (binder != null) {
			final TaskService taskService = ((TaskService.ServiceProviderListener) binder).service;
			if (taskService != null) {
				TaskService.forwardCancel(taskService, finalTaskKey);
			}
		}
		else {
			TaskService.cancelRequest(context2, serviceClass2, finalTaskKey);
		}
	}

	/**
	 * A failure whose tag matches no registered handler is stored through onStateChanged and
	 * handed over later by attachHandler.
	 */
	public <Param, Result> void dispatchAsync(final TaskFailure<Param, Result> finalTaskFailure) {
		final TaskManager itemHandler = findHandler(finalTaskFailure.key.tag);
		if (itemHandler != null) {
			itemHandler.deliverFailure(finalTaskFailure);
		}
		else {
			onStateChanged(finalTaskFailure);
		}
	}

	public <Param, Result> void dispatchRequest(final TaskResult<Param, Result> finalTaskResult) {
		final TaskManager itemHandler = findHandler(finalTaskResult.key.tag);
		if (itemHandler != null) {
			itemHandler.deliverResult(finalTaskResult);
		}
		else {
			addRequest(finalTaskResult);
		}
	}

	public void removeHandler(final TaskManager finalHandler) {
		synchronized (handlersByName) {
			handlersByName.remove(finalHandler.instanceId);
		}
	}

	@NonNull
	public final Collection<TaskFailure> snapshotAsyncRequests() {
		synchronized (asyncRequests) {
			return new ArrayList<>(asyncRequests.values());
		}
	}

	@NonNull
	public final ArrayList<TaskRequest> snapshotConnections() {
		synchronized (connections) {
			return new ArrayList<>(connections);
		}
	}

	@NonNull
	public final Collection<TaskResult> snapshotRequests() {
		synchronized (requests) {
			return new ArrayList<>(requests.values());
		}
	}

	@Override
	public void onServiceConnected(final ComponentName finalName, final IBinder finalService) {
		super.onServiceConnected(finalName, finalService);
		final Object[] logArgs = {"Service binder connected = ", finalService.hashCode()};
		final ArrayList<TaskRequest> itemConnections = snapshotConnections();
		if(!itemConnections.isEmpty()) {
			// Each queued request is handed to the binder and then removed; requests added during
			// this loop are not in the snapshot and wait for the next connection.
			for (final TaskRequest itemConnection : itemConnections) {
				((TaskService.ServiceProviderListener) binder).onRequest(itemConnection);
				removeConnection(itemConnection);
			}
		}
	}

	@Override
	public void onServiceDisconnected(final ComponentName finalName) {
		// Clearing binder makes bind take the TaskService.cancelRequest path until the service
		// connects again.
		final ServiceBinder itemBinder = binder;
		if (itemBinder != null) {
			itemBinder.onProviderDetached(this);
			binder = null;
		}
	}

	public final void removeRequest(final TaskResult finalTaskResult) {
		synchronized (requests) {
			requests.remove(finalTaskResult.key);
		}
	}

	public final <Param, Result> void addConnection(final TaskRequest<Param, Result> finalRequest) {
		synchronized (connections) {
			connections.add(finalRequest);
		}
	}

	public final void addHandler(final TaskManager finalHandler) {
		synchronized (handlersByName) {
			handlersByName.put(finalHandler.instanceId, finalHandler);
		}
	}

	public void attachHandler(final TaskManager finalHandler) {
		// The handler is registered first so that findHandler can see it; each parked result, then
		// each parked failure, goes to whichever registered handler matches its tag, not only
		// finalHandler, and entries with no match stay stored.
		addHandler(finalHandler);
		final Collection<TaskResult> itemRequests = snapshotRequests();
		if(!itemRequests.isEmpty()) {
			for (final TaskResult itemRequest : itemRequests) {
				final TaskManager itemHandler = findHandler(itemRequest.key.tag);
				if(itemHandler != null) {
					itemHandler.deliverResult(itemRequest);
					removeRequest(itemRequest);
				}
			}
		}
		final Collection<TaskFailure> itemAsyncRequests = snapshotAsyncRequests();
		if(!itemAsyncRequests.isEmpty()) {
			for (final TaskFailure itemRequest : itemAsyncRequests) {
				final TaskManager itemHandler = findHandler(itemRequest.key.tag);
				if(itemHandler != null) {
					itemHandler.deliverFailure(itemRequest);
					removeAsyncRequest(itemRequest);
				}
			}
		}
	}

	public final void removeAsyncRequest(TaskFailure finalTaskFailure) {
		synchronized (asyncRequests) {
			asyncRequests.remove(finalTaskFailure.key);
		}
	}

	/**
	 * The lookup matches the key.tag of a result or failure against instanceId and returns null
	 * when no handler is registered under that string.
	 */
	public final TaskManager findHandler(final String finalInstanceId) {
		synchronized (handlersByName) {
			return handlersByName.get(finalInstanceId);
		}
	}

	public final <Param, Result> void addRequest(final TaskResult<Param, Result> finalRequest) {
		synchronized (requests) {
			requests.put(finalRequest.key, finalRequest);
		}
	}

	public final <Param, Result> void onStateChanged(final TaskFailure<Param, Result> finalTaskFailure) {
		synchronized (asyncRequests) {
			asyncRequests.put(finalTaskFailure.key, finalTaskFailure);
		}
	}

	public final void removeConnection(final TaskRequest finalItemConnection) {
		synchronized (connections) {
			connections.remove(finalItemConnection);
		}
	}
}
