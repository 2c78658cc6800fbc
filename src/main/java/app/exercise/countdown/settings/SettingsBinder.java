/*
 * Maps the annotated fields of a subclass to a PropertyProvider by reflection: reset loads stored
 * values into the fields, and countMatches writes the non-null fields back. Fields are collected
 * from every class between the runtime class and SettingsBinder, so settings declared in
 * subclasses add to the inherited ones.
 */
package app.exercise.countdown.settings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the fields marked with SettingName to the properties of a PropertyProvider. A field whose
 * setting is not stored stays null, so its getter gives the default the class declares.
 */
public class SettingsBinder {
    public PropertyProvider<? extends Property> properties;

    public SettingsBinder() {
    }

    /**
     * reset runs before any subclass field initializers, so setting fields must have no
     * initializer; otherwise the initializer overwrites the loaded value.
     */
    public SettingsBinder(PropertyProvider<? extends Property> properties) {
        this.properties = properties;
        reset();
    }

    /**
     * Reads every setting field again from the stored properties, dropping unsaved changes.
     */
    public void reset() {
        // Clearing every field first means a setting absent from the provider ends up null,
        // instead of keeping a value from an earlier read.
        List<Field> fields = getSettingFields();
        for (Field field : fields)
            setField(field, null);
        // With no provider, every setting stays null and the getters give their defaults.
        if (properties == null)
            return;
        for (Property property : properties.getProperties()) {
            Object value = property.getValue();
            for (Field field : fields) {
                // The type check skips a stored value of the wrong class, for example a String
                // stored under a Boolean field's name, and leaves that field null. When two
                // properties share a name, the later one wins.
                if (getSettingName(field).equals(property.getName()) && field.getType().isInstance(value))
                    setField(field, value);
            }
        }
    }

    /**
     * Writes the set fields to the provider this binder was read from and returns how many stored
     * values changed.
     */
    public int countMatches() {
        // Without a provider this throws NullPointerException as soon as any field is set, because
        // the target gets dereferenced.
        return countMatches(properties);
    }

    /**
     * Writes the set fields to target; unset (null) fields are left out. Returns how many stored
     * values changed.
     */
    public int countMatches(PropertyProvider<? extends Property> target) {
        int changed = 0;
        for (Field field : getSettingFields()) {
            Object value = getField(field);
            // Null fields are never sent, so clearing a field cannot remove a stored value. For
            // example, two set fields where only one differs from the store give 1.
            if (value != null && target.matchesProperty(getSettingName(field), value))
                changed++;
        }
        return changed;
    }

    /**
     * The stored name of a setting field, or null for a field that is no setting.
     */
    public String getSettingName(Field field) {
        SettingName name = field.getAnnotation(SettingName.class);
        return name == null ? null : name.name();
    }

    public final List<Field> getSettingFields() {
        List<Field> fields = new ArrayList<Field>();
        // The walk stops before SettingsBinder, so its own properties field is never scanned, and
        // a bare SettingsBinder yields an empty list; subclass fields come before inherited ones.
        for (Class<?> c = getClass(); c != SettingsBinder.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (getSettingName(field) != null)
                    fields.add(field);
            }
        }
        return fields;
    }

    private Object getField(Field field) {
        try {
            // setAccessible lets non-public setting fields be read too; any access failure is
            // rethrown as IllegalStateException.
            field.setAccessible(true);
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setField(Field field, Object value) {
        try {
            field.setAccessible(true);
            // reset passes null here, and Field.set throws IllegalArgumentException when a
            // primitive field gets null, so setting fields must be reference types such as
            // Boolean.
            field.set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
