/*
 * Application entry point that runs the base setup first, then initialises DatabaseHelper with the
 * workouts database helper class.
 */
package com.drabedex.home.workouts;

import app.database.DatabaseHelper;
import app.workouts.database.WorkoutsDatabaseHelper;

import com.drabedex.home.workouts.application.WlwApplication;

public class HomeWorkoutsApp extends WlwApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseHelper.init(WorkoutsDatabaseHelper.class);
    }
}
