/*
 * Binds the side plank's plank_side setting as an Integer code, accepting either a PlankSide or a
 * raw int, and reads it back as a PlankSide with RIGHT as default.
 */
package com.drabedex.home.workouts.database.model.exercises.settings;

import app.exercise.countdown.settings.SettingsBinder;
import app.exercise.countdown.settings.SettingName;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.PropertyProvider;

public class SidePlankSettings extends SettingsBinder {

    public enum PlankSide
    {
        RIGHT(0),
        LEFT(1)
        ;
        private PlankSide(int Code) {
            this.code = Code;
        }

        public int getCode() {
            return code;
        }

        public int code;
    }

    @SettingName(name = "plank_side")
    public Integer plankSide;

    public SidePlankSettings() {
    }

    public SidePlankSettings(PropertyProvider<? extends Property> properties) {
        super(properties);
    }

    public void setPlankSide(PlankSide value)
    {
        this.plankSide = value.getCode();
    }

    public void setPlankSide(int value)
    {
        // The int is stored without a range check; for instance 2 is kept and read back as RIGHT.
        this.plankSide = value;
    }

    public PlankSide getPlankSide()
    {
        // Null is checked before the unboxing comparison, which would throw on null; only 1 yields
        // LEFT.
        return plankSide == null
                ? PlankSide.RIGHT
                : (plankSide == PlankSide.LEFT.getCode()
                    ? PlankSide.LEFT
                    : PlankSide.RIGHT);
    }
}
