/*
 * Extends the two-stage settings with a third stage text. It adds a user-set field, an abstract
 * hook that each subclass fills with its default, and a getter that returns the field when it is
 * set and the hook's text otherwise.
 */
package app.exercise.countdown.settings.exercises;

import android.text.TextUtils;
import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.SettingName;

/**
 * Base class for exercises with a third text stage.
 */
public abstract class ThreeStageExercise extends TwoStageCountdownExercise {
    @SettingName(name = "thirdStageText")
    public String thirdStageText;

    public ThreeStageExercise() {
    }

    public ThreeStageExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    /**
     * The default third stage text.
     */
    public abstract String getThirdStageText2();

    /**
     * Null and the empty string both count as unset and give the default.
     */
    public String getThirdStageText() {
        // TextUtils.isEmpty does not trim, so a text of one space is returned as is and the
        // default is not used.
        if (!TextUtils.isEmpty(thirdStageText)) {
            return thirdStageText;
        }
        return getThirdStageText2();
    }
}
