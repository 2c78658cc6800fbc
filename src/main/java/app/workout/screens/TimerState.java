/*
 * Mutable timer record: a count, start and end times and a paused flag, all set by callers.
 */
package app.workout.screens;

public class TimerState {
    public int count;
    public long endMillis;
    public boolean paused;
    public long startMillis;

    public TimerState(int count) {
        this.count = count;
    }
}
