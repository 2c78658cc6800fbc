/*
 * Names the high knees exercise with a localized string from AppHelper. Every other countdown
 * setting and its default is inherited unchanged from CountdownExercise.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of high knees exercise.
 */
public class HighKneesExercise extends CountdownExercise {
    public HighKneesExercise() {
    }

    public HighKneesExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_HighKnees);
    }
}
