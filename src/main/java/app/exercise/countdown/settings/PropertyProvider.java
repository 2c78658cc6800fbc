/*
 * The store that SettingsBinder reads from via getProperties and writes to via matchesProperty,
 * counting changes by its boolean result.
 */
package app.exercise.countdown.settings;

import java.util.Collection;

/**
 * The stored settings of one exercise.
 */
public interface PropertyProvider<T extends Property> {
    Collection<T> getProperties();

    /**
     * Stores value under name, adding the property when it is absent. Returns true only when the
     * stored value changed.
     */
    <V> boolean matchesProperty(String name, V value);
}
