/*
 * A serializable contract for one exercise. It covers the name, type and id, resource ids resolved
 * with a Context, total and per-repetition times in milliseconds, a settable repetition count and
 * repetition time, and a provider of the exercise's settings properties.
 */
package app.workouts.database.exercise;

import android.content.Context;

import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.PropertyProvider;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

import java.io.Serializable;

public interface Exercise extends Serializable
{
    String getName();
    long getExerciseTimeInMillis();
    int getDescriptionResId(Context context);
    int getImageResId(Context context);
    long getId();
    long getRepetitionTimeInMillis();
    void setRepetitionTimeInMillis(long repetitionTimeInMillis);
    int getRepetitions();
    void setRepetitions(int repetitions);
    long getMinRepetitionTimeInMillis();
    WlwExerciseType getExerciseType();
    PropertyProvider<? extends Property> getExerciseSettings();
}
