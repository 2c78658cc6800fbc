/*
 * Names each setting field from its SettingKey annotation for SettingsBinder; a field without the
 * annotation gets a null name.
 */
package com.drabedex.home.workouts.database.exercise.settings;

import app.exercise.countdown.settings.SettingsBinder;

import java.lang.reflect.Field;

/**
 * Settings of this database version: a SettingsBinder whose fields are marked with SettingKey.
 */
public abstract class BaseExerciseSettings extends SettingsBinder
{
	public BaseExerciseSettings()
	{
	}

	/**
	 * Passes the container on to SettingsBinder unchanged.
	 */
	public BaseExerciseSettings(SettingsContainer<? extends SettingsProperty> container)
	{
		super(container);
	}

	@Override
	public String getSettingName(Field field)
	{
		SettingKey key = field.getAnnotation(SettingKey.class);
		return key == null ? null : key.key();
	}
}
