/*
 * Binds the fire hydrant exercise's lifted_leg setting as an Integer code and turns it back into a
 * LiftedLeg, falling back to RIGHT.
 */
package com.drabedex.home.workouts.database.model.exercises.settings;

import app.exercise.countdown.settings.SettingsBinder;
import app.exercise.countdown.settings.SettingName;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.PropertyProvider;

public class FireHydrantSettings extends SettingsBinder {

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

    public FireHydrantSettings() {
    }

    public FireHydrantSettings(PropertyProvider<? extends Property> properties) {
        super(properties);
    }

    public void setLiftedLeg(int value)
    {
        liftedLeg = value;
    }

    public LiftedLeg getLiftedLeg()
    {
        // Checks null before unboxing, which would throw. Only code 1 gives LEFT, so null, 0 or an
        // out-of-range int such as 3 gives RIGHT.
        return liftedLeg == null
                ? LiftedLeg.RIGHT
                : (liftedLeg == LiftedLeg.LEFT.getCode()
                ? LiftedLeg.LEFT
                : LiftedLeg.RIGHT);
    }
}
