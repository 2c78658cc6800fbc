package com.drabedex.home.workouts.database.exercise.settings;

import app.exercise.countdown.settings.PropertyProvider;

/**
 * The settings of one exercise in this database version; the same as a PropertyProvider.
 */
public interface SettingsContainer<T extends SettingsProperty> extends PropertyProvider<T>
{
}
