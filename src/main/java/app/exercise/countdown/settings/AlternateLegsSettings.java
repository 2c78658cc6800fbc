/*
 * Exposes the stored alternate_legs setting through a boolean getter that turns an unset value
 * into true; the SettingsBinder constructor loads the field from the given provider.
 */
package app.exercise.countdown.settings;

/**
 * Whether an exercise done on both sides switches legs on every repetition.
 */
public class AlternateLegsSettings extends SettingsBinder {
    /**
     * Null while unset; the players treat null as alternating.
     */
    @SettingName(name = "alternate_legs")
    public Boolean alternateLegs;

    /**
     * Without a provider the field stays null until it is set, so getAlternateLegs gives true.
     */
    public AlternateLegsSettings() {
    }

    public AlternateLegsSettings(PropertyProvider<? extends Property> properties) {
        super(properties);
    }

    public boolean getAlternateLegs() {
        return alternateLegs != null ? alternateLegs : true;
    }

    /**
     * Sets the field only; countMatches writes it to a provider.
     */
    public void setAlternateLegs(boolean value) {
        alternateLegs = value;
    }
}
