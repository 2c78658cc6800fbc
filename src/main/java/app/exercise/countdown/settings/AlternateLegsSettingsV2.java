/*
 * Declares no fields of its own, so it binds the same alternate_legs setting under the same name
 * as its parent.
 */
package app.exercise.countdown.settings;

/**
 * The alternate-legs setting of side leg raises; stored and read as in AlternateLegsSettings.
 */
public class AlternateLegsSettingsV2 extends AlternateLegsSettings {
    public AlternateLegsSettingsV2() {
    }

    public AlternateLegsSettingsV2(PropertyProvider<? extends Property> properties) {
        super(properties);
    }
}
