/*
 * Binds the lying side leg raises' lifted_leg setting as an Integer code and maps it back to a
 * LiftedLeg, defaulting to RIGHT.
 */
package com.drabedex.home.workouts.database.model.exercises.settings;

import app.exercise.countdown.settings.SettingsBinder;
import app.exercise.countdown.settings.SettingName;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.PropertyProvider;

public class LyingSideLegRaisesSettings extends SettingsBinder {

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

    public LyingSideLegRaisesSettings() {
    }

    public LyingSideLegRaisesSettings(PropertyProvider<? extends Property> properties) {
        super(properties);
    }

    /**
     * Takes any int; values other than 0 and 1 are stored as given and read back as RIGHT.
     */
    public void setLiftedLeg(int value)
    {
        liftedLeg = value;
    }

    public LiftedLeg getLiftedLeg()
    {
        // The null test precedes the unboxing comparison, which would throw on null.
        return liftedLeg == null
                ? LiftedLeg.RIGHT
                : (liftedLeg == LiftedLeg.LEFT.getCode()
                ? LiftedLeg.LEFT
                : LiftedLeg.RIGHT);
    }
}
