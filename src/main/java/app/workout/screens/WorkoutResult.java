/*
 * Holds the results of a finished workout: its end time and its total, exercise and rest
 * durations, read by screens that save or show results. toString formats the end date in the
 * default locale, plus the total and exercise durations; restTime is left out.
 */
package app.workout.screens;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.time.TimeFormatter;
import app.util.TextBuilder;

public class WorkoutResult {
    public long endDate;
    public long exercisesTime;
    public long restTime;
    public long totalTime;

    @Override
    public String toString() {
        StringBuilder builder = TextBuilder.newBuilder("WorkoutEndDate: ");
        // endDate is epoch milliseconds, as Date expects; a new SimpleDateFormat per call avoids
        // sharing that class, which is not thread-safe.
        builder.append(new SimpleDateFormat("HH:mm:ss.SSS dd-MM-yyyy", Locale.getDefault()).format(new Date(this.endDate)));
        builder.append(", TotalTime: ");
        builder.append(TimeFormatter.formatMillis(this.totalTime));
        builder.append(", ExercisesTime: ");
        builder.append(TimeFormatter.formatMillis(this.exercisesTime));
        return builder.toString();
    }
}
