/*
 * Maps settings properties to the ExerciseSettingsProperties table, adding a link to the owning
 * ExerciseDb on top of the typed name and value columns inherited from
 * BaseExerciseSettingsProperty.
 */
package com.drabedex.home.workouts.database.model.exercises.settings;

import app.database.DatabaseFieldScanner;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = ExerciseSettingsProperty.TABLE_NAME)
public class ExerciseSettingsProperty<T> extends BaseExerciseSettingsProperty<T> {
    public static final String TABLE_NAME = "ExerciseSettingsProperties";

    /**
     * Hides the base class's CREATOR, so the field found on this class is built for
     * ExerciseSettingsProperty.
     */
    public static final DatabaseFieldScanner CREATOR = new DatabaseFieldScanner(ExerciseSettingsProperty.class);

    /**
     * ORMLite keeps the exercise's id in this column and, with foreignAutoRefresh, loads the
     * ExerciseDb when the property is queried.
     */
    @DatabaseField(columnName = "exercise", foreign = true, foreignAutoRefresh = true)
    public ExerciseDb exercise;

    public ExerciseSettingsProperty() {
    }

    public ExerciseSettingsProperty(String name, T value) {
        super(name, value);
    }

    public ExerciseDb getExercise() {
        return exercise;
    }

    public void setExercise(ExerciseDb exercise) {
        this.exercise = exercise;
    }

    @Override
    public boolean isDefaultProperty() {
        return true;
    }
}
