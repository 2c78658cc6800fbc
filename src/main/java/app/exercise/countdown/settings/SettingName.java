/*
 * Runtime retention is needed because SettingsBinder finds these annotations by reflection; fields
 * without one are ignored.
 */
package app.exercise.countdown.settings;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a SettingsBinder as the setting stored under name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SettingName {
    String name();
}
