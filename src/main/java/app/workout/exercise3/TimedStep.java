/*
 * Pairs a long time with an int count; plain mutable data with no logic.
 */
package app.workout.exercise3;

public class TimedStep
{
    public long time;
    public int count;
}
