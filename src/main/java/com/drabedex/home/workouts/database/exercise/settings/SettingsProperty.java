package com.drabedex.home.workouts.database.exercise.settings;

import app.exercise.countdown.settings.Property;

/**
 * A stored setting of this database version; the same as a countdown settings Property.
 */
public interface SettingsProperty<T> extends Property<T>
{
}
