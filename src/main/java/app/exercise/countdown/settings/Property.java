/*
 * A named, typed value that SettingsBinder matches to a field by getName, assigning it only when
 * the value's class fits the field's type.
 */
package app.exercise.countdown.settings;

/**
 * One named setting value stored with an exercise.
 */
public interface Property<T> {
    String getName();

    T getValue();

    void setValue(T value);

    /**
     * True for a value that belongs to the exercise itself, false for one that overrides it in a
     * single workout.
     */
    boolean isDefaultProperty();
}
