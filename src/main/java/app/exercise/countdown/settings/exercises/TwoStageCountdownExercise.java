/*
 * Holds the settings shared by exercises that alternate between two spoken or shown stages. These
 * are two stage texts and a flag for speaking them, each a public field bound to a stored setting
 * name. Getters prefer stored values and otherwise fall back to default methods that subclasses
 * override. isVoiceMode combines the flag with the inherited sound and count modes.
 */
package app.exercise.countdown.settings.exercises;

import android.text.TextUtils;
import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.SettingName;

/**
 * Base class for exercises with two text stages.
 */
public abstract class TwoStageCountdownExercise extends CountdownExercise {
    @SettingName(name = "firstStageText")
    public String firstStageText;
    @SettingName(name = "secondStageText")
    public String secondStageText;
    @SettingName(name = "speakTwoStageCountdown")
    public Boolean speakTwoStageCountdown;

    public String getFirstStageText() {
        // Null and "" both count as unset via TextUtils.isEmpty. For example, a stored "" yields
        // defaultFirstStageText(), while "Up" is returned as it is.
        if (!TextUtils.isEmpty(firstStageText)) {
            return firstStageText;
        }
        return defaultFirstStageText();
    }

    public abstract String defaultFirstStageText();

    public Boolean getSpeakTwoStageCountdown() {
        // Null means the setting was never stored. A stored false is respected even when a
        // subclass defaults to true.
        if (speakTwoStageCountdown != null) {
            return speakTwoStageCountdown;
        }
        return defaultSpeakTwoStageCountdown();
    }

    public boolean defaultSpeakTwoStageCountdown() {
        return false;
    }

    public String getSecondStageText() {
        if (!TextUtils.isEmpty(secondStageText)) {
            return secondStageText;
        }
        return defaultSecondStageText();
    }

    public abstract String defaultSecondStageText();

    /**
     * The stage texts are spoken when neither beeps nor the count are on.
     */
    public boolean isVoiceMode() {
        // Sound mode is checked first and short-circuits the rest. For example, with sound and
        // count both off and the flag unset, the result equals defaultSpeakTwoStageCountdown().
        // The getter as defined here never returns null, so unboxing it cannot throw.
        return !isSoundMode() && !isCountMode() && getSpeakTwoStageCountdown();
    }

    public boolean shouldPlayMoveSound() {
        return isVoiceMode();
    }

    public TwoStageCountdownExercise() {
    }

    public TwoStageCountdownExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }
}
