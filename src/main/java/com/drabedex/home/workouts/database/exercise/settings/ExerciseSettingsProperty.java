/*
 * Ties a stored setting property to one exercise row in the ExerciseSettingsProperties table.
 * Value storage comes from the base class. This class adds only the foreign exercise reference and
 * reports itself as a default property.
 */
package com.drabedex.home.workouts.database.exercise.settings;

import com.drabedex.home.workouts.database.exercise.ExerciseDb;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = ExerciseSettingsProperty.TABLE_NAME)
public class ExerciseSettingsProperty<T> extends BaseExerciseSettingsProperty<T>
{
	public static final String                                   TABLE_NAME = "ExerciseSettingsProperties";
	public static final com.drabedex.database.OrmObjectCreator CREATOR    = new com.drabedex.database.OrmObjectCreator(ExerciseSettingsProperty.class);

	/**
	 * The column holds the referenced exercise's id. foreignAutoRefresh makes ORMLite load the
	 * full ExerciseDb whenever this row is read, which costs an extra query per row.
	 */
	@DatabaseField(columnName = "exercise", foreign = true, foreignAutoRefresh = true)
	public ExerciseDb exercise;

	public ExerciseSettingsProperty()
	{
	}

	public ExerciseSettingsProperty(String name, T value)
	{
		super(name, value);
	}

	public ExerciseDb getExercise()
	{
		return exercise;
	}

	public void setExercise(ExerciseDb exercise)
	{
		this.exercise = exercise;
	}

	/**
	 * Returns true for every instance of this class, regardless of its value or exercise.
	 */
	@Override
	public boolean isDefaultProperty()
	{
		return true;
	}
}
