/*
 * Persists one named setting whose value may be a String, Integer, Double or Boolean. The value is
 * kept in the matching nullable value column, and the type column records which one. The
 * constructor picks the column from the value's runtime class; getValue and setValue then route
 * through type, so type must be set before either is called.
 */
package com.drabedex.home.workouts.database.model.exercises.settings;

import app.exercise.countdown.settings.Property;
import app.database.DatabaseFieldScanner;

import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.j256.ormlite.field.DatabaseField;

public abstract class BaseExerciseSettingsProperty<T> extends BaseOrmObject implements Property<T> {
    /**
     * Android looks up a static field named CREATOR when reading parcelables; this one is built
     * over this class.
     */
    public static final DatabaseFieldScanner CREATOR = new DatabaseFieldScanner(BaseExerciseSettingsProperty.class);

    @DatabaseField(generatedId = true, columnName = "_id", index = true)
    public int id;

    @DatabaseField(columnName = "name")
    public String name;

    @DatabaseField(columnName = "value_string")
    public String valueString;

    @DatabaseField(columnName = "value_int")
    public Integer valueInt;

    @DatabaseField(columnName = "value_double")
    public Double valueDouble;

    @DatabaseField(columnName = "value_boolean")
    public Boolean valueBoolean;

    /**
     * ORMLite stores an enum column by constant name by default, so renaming a Type constant
     * changes what is written and read.
     */
    @DatabaseField(columnName = "type")
    public Type type;

    public BaseExerciseSettingsProperty() {

    }

    /**
     * A null value, or one of any other class, matches no branch and leaves type null; a later
     * getValue or setValue then throws NullPointerException, as switching on a null enum does.
     */
    public BaseExerciseSettingsProperty(String name, T value) {
        this.name = name;
        if (value instanceof String)
        {
            this.type = Type.STRING;
            this.valueString = (String)value;
        }
        else if (value instanceof Integer)
        {
            this.type = Type.INT;
            this.valueInt = (Integer)value;
        }
        else if (value instanceof Double)
        {
            this.type = Type.DOUBLE;
            this.valueDouble = (Double)value;
        }
        else if (value instanceof Boolean)
        {
            this.type = Type.BOOLEAN;
            this.valueBoolean = (Boolean)value;
        }
    }

    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public T getValue() {
        // The cast to T is unchecked, so a mismatch only surfaces where the caller uses the
        // result.
        switch (type)
        {
            case BOOLEAN:
                return (T)valueBoolean;
            case DOUBLE:
                return (T)valueDouble;
            case INT:
                return (T)valueInt;
            case STRING:
                return(T)valueString;
            default:
                return null;
        }
    }

    @Override
    public void setValue(T value) {
        // Casts to the class fixed by type, so setValue(5) on a STRING property throws
        // ClassCastException; the value columns other than type's own are left untouched.
        switch (type)
        {
            case BOOLEAN:
                valueBoolean=(Boolean)value;
                break;
            case DOUBLE:
                valueDouble=(Double)value;
                break;
            case INT:
                valueInt=(Integer)value;
                break;
            case STRING:
                valueString=(String)value;
                break;
        }
    }

    public void setValue(Property property) {
        setValue((T)property.getValue());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", type=").append(type);
        sb.append(", value='").append(getValue());
        return sb.toString();
    }

    public enum Type {
        STRING,
        INT,
        BOOLEAN,
        DOUBLE
    }
}
