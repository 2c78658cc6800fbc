/*
 * Abstract type of the calendar view's selectable-day checker.
 */
package app.calendar.selection.state;

public abstract class SelectionState
{
}
