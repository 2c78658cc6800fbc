/*
 * Task service whose binder wraps the service itself, and which hands tasks the database helper
 * got from AppDatabaseHelper.getHelper for this service on each call.
 */
package com.drabedex.home.workouts.database.service;

import app.database2.AppDatabaseHelper;
import app.service.TaskService;

/**
 * Bound service that runs the database tasks (DataServiceTask) off the main thread.
 */
public class DataService extends TaskService {
	public AppDatabaseHelper getDatabaseHelper() {
		return AppDatabaseHelper.getHelper(this);
	}

	@Override
	public ServiceProviderListener createBinder() {
		return new ServiceBinder(this);
	}

	/**
	 * Adds nothing to the parent listener; it only narrows the constructor to a DataService.
	 */
	public static class ServiceBinder extends TaskService.ServiceProviderListener {
		public ServiceBinder(final DataService service) {
			super(service);
		}
	}
}
