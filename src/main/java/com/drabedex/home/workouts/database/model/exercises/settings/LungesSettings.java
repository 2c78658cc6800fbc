/*
 * Binds two lunge settings, a variation code and an alternate-legs flag. Each is nullable so that
 * an unset value can be told apart, and the getters supply the defaults STANDARD and true.
 */
package com.drabedex.home.workouts.database.model.exercises.settings;

import app.exercise.countdown.settings.SettingsBinder;
import app.exercise.countdown.settings.SettingName;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.PropertyProvider;

public class LungesSettings extends SettingsBinder {

    public enum LungesVariation
    {
        STANDARD(0),
        BACKWARD(1),
        ;
        private LungesVariation(int Code) {
            this.code = Code;
        }

        public int getCode() {
            return code;
        }

        public int code;
    }

    @SettingName(name = "variation")
    public Integer variation;

    @SettingName(name = "alternate_legs")
    public Boolean alternateLegs;

    public LungesSettings() {
    }

    public LungesSettings(PropertyProvider<? extends Property> properties) {
        super(properties);
    }

    public void setVariation(LungesVariation value)
    {
        variation = value.getCode();
    }

    public LungesVariation getVariation()
    {
        // Null is handled first to avoid unboxing it. Code 1 gives BACKWARD, and 0 or any other
        // int gives STANDARD.
        return variation == null
                ? LungesVariation.STANDARD
                : (variation == LungesVariation.BACKWARD.getCode()
                ? LungesVariation.BACKWARD
                : LungesVariation.STANDARD);
    }

    public void setAlternateLegs(boolean value){
        alternateLegs = value;
    }

    public boolean isAlternateLegs(){
        // An unset flag reads as true, so legs alternate until setAlternateLegs(false) is called.
        return alternateLegs != null ? alternateLegs : true;
    }
}
