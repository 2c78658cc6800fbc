/*
 * Adds a fourth stage text and an additional-countdown flag on top of the three-stage settings.
 * Each is a public field bound to a stored setting name. Each getter returns the stored value when
 * there is one and otherwise calls an overridable default method, so subclasses change behaviour
 * by overriding only the defaults.
 */
package app.exercise.countdown.settings.exercises;

import android.text.TextUtils;
import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.SettingName;

/**
 * Base class for exercises with a fourth text stage during countdown.
 */
public abstract class FourStageCountdownExercise extends ThreeStageExercise {
    /**
     * Whether to speak an additional countdown
     */
    @SettingName(name = "speakAdditionalCountdown")
    public Boolean speakAdditionalCountdown;

    @SettingName(name = "fourthStageText")
    public String fourthStageText;

    public FourStageCountdownExercise() {
    }

    public FourStageCountdownExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    public Boolean getSpeakAdditionalCountdown() {
        // A null field means no value was stored, so the primitive default is boxed and returned.
        // A stored false is kept as false.
        if (speakAdditionalCountdown != null) {
            return speakAdditionalCountdown;
        }
        return defaultSpeakAdditionalCountdown();
    }

    public boolean defaultSpeakAdditionalCountdown() {
        return false;
    }

    public abstract String defaultFourthStageText();

    public String getFourthStageText() {
        // TextUtils.isEmpty treats both null and "" as unset, so an empty stored text gives the
        // default. A single space is not empty and is returned as it is.
        if (!TextUtils.isEmpty(fourthStageText)) {
            return fourthStageText;
        }
        return defaultFourthStageText();
    }
}
