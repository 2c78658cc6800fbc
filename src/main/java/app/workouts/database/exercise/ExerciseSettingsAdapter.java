/*
 * Exposes an ExerciseDb's settings through PropertyProvider, working directly on the exercise's
 * own property collection in memory. matchesProperty sets a value only when it differs: it updates
 * or adds the named property and reports whether anything changed. Nothing is written to the
 * database here; ExerciseSettingsSaver can persist the collection afterwards.
 */
package app.workouts.database.exercise;

import app.exercise.countdown.settings.PropertyProvider;
import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.settings.ExerciseSettingsProperty;

import java.util.Collection;

public class ExerciseSettingsAdapter implements PropertyProvider<ExerciseSettingsProperty>
{
    public ExerciseDb exercise;

    public ExerciseSettingsAdapter(ExerciseDb exercise)
    {
        this.exercise = exercise;
    }

    @Override
    public Collection<ExerciseSettingsProperty> getProperties()
    {
        return exercise.exerciseSettingsProperties;
    }

    @Override
    public <T> boolean matchesProperty(String name, T value)
    {
        ExerciseSettingsProperty foundProperty = null;
        // A linear scan by name. If two properties share a name, the first one wins.
        for (ExerciseSettingsProperty property: exercise.exerciseSettingsProperties)
        {
            if (name.equals(property.name))
            {
                foundProperty = property;
                break;
            }
        }



        final boolean isSettingsChanged;
        if (foundProperty != null)
        {
            // equals is called on value, so a null value fails here. An equal value leaves the
            // property untouched and counts as no change.
            if (value.equals(foundProperty.getValue()))
                isSettingsChanged = false;
            else
            {
                foundProperty.setValue(value);
                isSettingsChanged = true;
            }
        }
        else
        {
            // For an unknown name, a new property is created, linked back to the exercise,
            // appended and counted as a change. For example, a first call with a new name returns
            // true, and repeating it with the same value returns false.
            foundProperty = new ExerciseSettingsProperty(name, value);
            foundProperty.setExercise(exercise);
            exercise.exerciseSettingsProperties.add(foundProperty);
            isSettingsChanged = true;
        }

        return isSettingsChanged;
     }
}
