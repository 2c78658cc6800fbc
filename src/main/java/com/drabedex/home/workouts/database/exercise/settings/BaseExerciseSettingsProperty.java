/*
 * Persists one named setting whose value is a String, Integer, Double or Boolean, with a separate
 * column for each kind. The value constructor records the kind from the value's runtime class and
 * fills only that column. getValue and setValue both switch on the stored kind, so the kind chosen
 * at construction fixes which column every later read and write uses. ORMLite rebuilds loaded rows
 * through the no-argument constructor and the persisted type column.
 */
package com.drabedex.home.workouts.database.exercise.settings;

import com.drabedex.home.workouts.database.workout.BaseOrmObject;
import com.j256.ormlite.field.DatabaseField;

public abstract class BaseExerciseSettingsProperty<T> extends BaseOrmObject implements SettingsProperty<T>
{
	public static final com.drabedex.database.OrmObjectCreator CREATOR = new com.drabedex.database.OrmObjectCreator(BaseExerciseSettingsProperty.class);

	@DatabaseField(columnName = "_id", generatedId = true, index = true)
	public int                    id;
	@DatabaseField(columnName = "name")
	public String                 name;
	@DatabaseField(columnName = "type")
	public Type type;
	@DatabaseField(columnName = "value_string")
	public String                 valueString;
	@DatabaseField(columnName = "value_int")
	public Integer                valueInt;
	@DatabaseField(columnName = "value_double")
	public Double                 valueDouble;
	@DatabaseField(columnName = "value_boolean")
	public Boolean                valueBoolean;

	public BaseExerciseSettingsProperty()
	{
	}

	/**
	 * A null value, or a value of any other class such as Long or Float, matches no branch and
	 * leaves type and every value column null.
	 */
	public BaseExerciseSettingsProperty(String name, T value)
	{
		this.name = name;

		if(value instanceof String)
		{
			type = Type.STRING;
			valueString = (String) value;
		}
		else if(value instanceof Integer)
		{
			type = Type.INT;
			valueInt = (Integer) value;
		}
		else if(value instanceof Double)
		{
			type = Type.DOUBLE;
			valueDouble = (Double) value;
		}
		else if(value instanceof Boolean)
		{
			type = Type.BOOLEAN;
			valueBoolean = (Boolean) value;
		}
	}

	public long getId()
	{
		return id;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T getValue()
	{
		// The cast to T is unchecked and does nothing at runtime, so a mismatch between T and the
		// stored kind only surfaces where the caller uses the result.
		T value = null;
		switch(type)
		{
			case STRING:
				value = (T) valueString;
				break;
			case INT:
				value = (T) valueInt;
				break;
			case BOOLEAN:
				value = (T) valueBoolean;
				break;
			case DOUBLE:
				value = (T) valueDouble;
				break;
		}


		return value;
	}

	/**
	 * Copies another property's value into this one. That value must have the same class as this
	 * property's stored kind, or the cast inside setValue(T) throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public void setValue(SettingsProperty property)
	{
		setValue((T) property.getValue());
	}

	/**
	 * Writes only the column for the kind fixed at construction. For example, an INT property
	 * given a String throws ClassCastException, while null simply clears the column.
	 */
	@Override
	public void setValue(T value)
	{
		switch(type)
		{
			case STRING:
				valueString = (String) value;
				break;
			case INT:
				valueInt = (Integer) value;
				break;
			case BOOLEAN:
				valueBoolean = (Boolean) value;
				break;
			case DOUBLE:
				valueDouble = (Double) value;
				break;
		}
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String toString()
	{
		return "id=" + id + ", name='" + name + '\'' + ", type=" + type + ", value='" + getValue();
	}

	public enum Type
	{
		STRING, INT, BOOLEAN, DOUBLE
	}
}
