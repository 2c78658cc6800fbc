/*
 * Binds the criss-cross arms exercise's palms_position setting as an Integer code, settable from a
 * PalmsPosition or a raw int, and reads it back as a PalmsPosition.
 */
package com.drabedex.home.workouts.database.model.exercises.settings;

import app.exercise.countdown.settings.SettingsBinder;
import app.exercise.countdown.settings.SettingName;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.PropertyProvider;

public class CrissCrossArmsSettings extends SettingsBinder {

    public enum PalmsPosition
    {
        PALMS_DOWN(0),
        PALMS_INSIDE(1),
        PALMS_UP(2),
        ;
        private PalmsPosition(int Code) {
            this.code = Code;
        }

        public int getCode() {
            return code;
        }

        public int code;
    }

    @SettingName(name = "palms_position")
    public Integer palmsPosition;

    public CrissCrossArmsSettings() {
    }

    public CrissCrossArmsSettings(PropertyProvider<? extends Property> properties) {
        super(properties);
    }

    public void setPalmsPosition(PalmsPosition value)
    {
        palmsPosition = value.getCode();
    }

    /**
     * Stores the int unchecked; a value with no matching constant, such as 5, is kept and later
     * read as PALMS_DOWN.
     */
    public void setPalmsPosition(int value)
    {
        palmsPosition = value;
    }

    public PalmsPosition getPalmsPosition()
    {
        // Null is tested before the unboxing comparisons, which would otherwise throw. Then 1
        // gives PALMS_INSIDE, 2 gives PALMS_UP, and null, 0 or anything else gives PALMS_DOWN.
        return palmsPosition == null
                ? PalmsPosition.PALMS_DOWN
                : (palmsPosition == PalmsPosition.PALMS_INSIDE.getCode()
                        ? PalmsPosition.PALMS_INSIDE
                        : (palmsPosition == PalmsPosition.PALMS_UP.getCode()
                            ? PalmsPosition.PALMS_UP
                            : PalmsPosition.PALMS_DOWN));
    }
}
