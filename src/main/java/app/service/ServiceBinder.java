/*
 * Keeps the bridges bound to it and a backlog of outcomes. deliver sends a TaskResult to each
 * bridge's dispatchRequest and any other outcome to dispatchAsync, or parks it in undelivered
 * while the set is empty. onProviderAttached adds the bridge, then empties the backlog and replays
 * it in arrival order through deliver.
 */
package app.service;

import android.os.Binder;

import app.task.TaskFailure;
import app.task.TaskResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Binder of a task service. It hands each result and failure to the bridges bound to it, on the
 * main thread; those that come while no bridge is bound wait for the next one.
 */
public abstract class ServiceBinder extends Binder {
	public final Set<ServiceBridge> providers = new LinkedHashSet<>();
	public final List<Object> undelivered = new ArrayList<>();

	public void onProviderAttached(final ServiceBridge provider) {
		providers.add(provider);
		final List<Object> waiting = new ArrayList<>(undelivered);
		undelivered.clear();
		for (final Object outcome : waiting) {
			deliver(outcome);
		}
	}

	public void onProviderDetached(final ServiceBridge provider) {
		providers.remove(provider);
	}

	/**
	 * Takes a TaskResult or a TaskFailure.
	 */
	public void deliver(final Object outcome) {
		if (providers.isEmpty()) {
			undelivered.add(outcome);
			return;
		}
		// Loops over a copy, so a bridge that detaches while handling an outcome does not disturb
		// the iteration.
		for (final ServiceBridge provider : new ArrayList<>(providers)) {
			if (outcome instanceof TaskResult) {
				provider.dispatchRequest((TaskResult) outcome);
			}
			else {
				provider.dispatchAsync((TaskFailure) outcome);
			}
		}
	}
}
