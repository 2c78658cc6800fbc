/*
 * Holds the stored countdown fields that every exercise shares and derives two exclusive modes
 * from them: sound mode when beeps are on, and count mode when beeps are off and the 1-2-3 count
 * is on. Subclasses change this behavior by overriding getExerciseName and
 * getDefaultSpeak123Countdown.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.SettingName;
import app.exercise.countdown.settings.SettingsBinder;

/**
 * Countdown settings every exercise has: the spoken name, beeps and the spoken 1-2-3 count. The
 * modes rank as the players check them: beeps (sound mode) win over counting (count mode).
 */
public class CountdownExercise extends SettingsBinder {
    /**
     * The spoken name; null means the exercise's own name.
     */
    @SettingName(name = "exerciseName")
    public String exerciseName;
    /**
     * Boxed so that null can mean unset, distinct from an explicit false.
     */
    @SettingName(name = "useBeepsCountdown")
    public Boolean useBeepsCountdown;
    @SettingName(name = "speak123Countdown")
    public Boolean speak123Countdown;
    /**
     * Which legs the exercise animation shows.
     */
    @SettingName(name = "rightLeg")
    public Boolean rightLeg;
    @SettingName(name = "leftLeg")
    public Boolean leftLeg;
    @SettingName(name = "bothLegs")
    public Boolean bothLegs;

    public CountdownExercise() {
    }

    public CountdownExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    /**
     * A plain countdown has no name of its own; each exercise gives its name.
     */
    public String getExerciseName() {
        return null;
    }

    /**
     * Gives the same result as getExerciseName unless a subclass overrides one of them; the stored
     * exerciseName field is not consulted here.
     */
    public String getDefaultExerciseName() {
        return getExerciseName();
    }

    /**
     * An unset beeps setting counts as off.
     */
    public Boolean getUseBeepsCountdown() {
        if (useBeepsCountdown != null) {
            return useBeepsCountdown;
        }
        return false;
    }

    /**
     * The stored value comes first, then the class default. For example, DonkeyKickExercise with
     * nothing stored gives false.
     */
    public Boolean getSpeak123Countdown() {
        if (speak123Countdown != null) {
            return speak123Countdown;
        }
        return getDefaultSpeak123Countdown();
    }

    /**
     * On unless an exercise turns it off, as the sided exercises do for their stage texts.
     */
    public Boolean getDefaultSpeak123Countdown() {
        return true;
    }

    public boolean isSoundMode() {
        return getUseBeepsCountdown();
    }

    public boolean isCountMode() {
        // Beeps take priority: with beeps and count both true, only sound mode is on. With both
        // false, neither mode is on, so there is no beep and no spoken number.
        return !isSoundMode() && getSpeak123Countdown();
    }

    /**
     * A beep on each repetition.
     */
    public boolean shouldPlayRepSound() {
        return isSoundMode();
    }

    /**
     * The repetition number spoken.
     */
    public boolean shouldAnnounceRep() {
        return isCountMode();
    }
}
