/*
 * Binds the single-leg butt bridge's lifted_leg setting, stored as an Integer code, and reads it
 * back as a LiftedLeg with RIGHT as default.
 */
package com.drabedex.home.workouts.database.model.exercises.settings;

import app.exercise.countdown.settings.SettingsBinder;
import app.exercise.countdown.settings.SettingName;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.PropertyProvider;

public class ButtBridgeSingleLegSettings extends SettingsBinder {

    public enum LiftedLeg
    {
        RIGHT(0),
        LEFT(1),
        ;
        private LiftedLeg(int i) {
            code = i;
        }

        public int getCode() {
            return code;
        }

        public int code;
    }

    @SettingName(name = "lifted_leg")
    public Integer liftedLeg;

    public ButtBridgeSingleLegSettings() {
    }

    public ButtBridgeSingleLegSettings(PropertyProvider<? extends Property> properties) {
        super(properties);
    }

    public void setLiftedLeg(int value)
    {
        liftedLeg = value;
    }

    public LiftedLeg getLiftedLeg()
    {
        // The null check must come first because unboxing null would throw. After it, comparing
        // the Integer with an int unboxes, so values rather than references are compared: 1 gives
        // LEFT, and 0 or any other code, e.g. 7, gives RIGHT.
        return liftedLeg == null
                ? LiftedLeg.RIGHT
                : (liftedLeg == LiftedLeg.LEFT.getCode()
                ? LiftedLeg.LEFT
                : LiftedLeg.RIGHT);
    }
}
