/*
 * Binds the plie squat's variation setting as an Integer code, set from a PlieSquatVariation, and
 * maps the stored code back to a variation with STANDARD as default.
 */
package com.drabedex.home.workouts.database.model.exercises.settings;

import app.exercise.countdown.settings.SettingsBinder;
import app.exercise.countdown.settings.SettingName;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.PropertyProvider;

public class PlieSquatSettings  extends SettingsBinder {

    public enum PlieSquatVariation
    {
        STANDARD(0),
        PLUS_CALF_RAISES(1),
        PLUS_CALF_RAISES_UP(2),
        PLUS_CALF_RAISES_DOWN(3),
        ;
        private PlieSquatVariation(int Code) {
            this.code = Code;
        }

        public int getCode() {
            return code;
        }

        public int code;
    }

    @SettingName(name = "variation")
    public Integer variation;

    public PlieSquatSettings() {
    }

    public PlieSquatSettings(PropertyProvider<? extends Property> properties) {
        super(properties);
    }

    public void setVariation(PlieSquatVariation value)
    {
        variation = value.getCode();
    }

    public PlieSquatVariation getVariation()
    {
        // Tests null first, since the comparisons unbox. Codes 1, 2 and 3 give PLUS_CALF_RAISES,
        // PLUS_CALF_RAISES_UP and PLUS_CALF_RAISES_DOWN, while 0 or any other code, e.g. 9, gives
        // STANDARD. A new constant needs its own branch here, or it reads back as STANDARD.
        return variation == null
                ? PlieSquatVariation.STANDARD
                : (variation == PlieSquatVariation.PLUS_CALF_RAISES.getCode()
                ? PlieSquatVariation.PLUS_CALF_RAISES
                : (variation == PlieSquatVariation.PLUS_CALF_RAISES_UP.getCode()
                    ? PlieSquatVariation.PLUS_CALF_RAISES_UP
                    : (variation == PlieSquatVariation.PLUS_CALF_RAISES_DOWN.getCode()? PlieSquatVariation.PLUS_CALF_RAISES_DOWN :PlieSquatVariation.STANDARD)));
    }
}
