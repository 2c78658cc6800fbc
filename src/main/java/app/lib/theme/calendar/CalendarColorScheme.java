/*
 * Every getter returns a colour resource id rather than a packed ARGB value, so implementations
 * return ids such as R.color entries.
 */
package app.lib.theme.calendar;

/**
 * A calendar's colours as colour resource ids; CalendarColors resolves each through the context.
 */
public interface CalendarColorScheme {
    int getNormalDayColor();

    int getTodayColor();

    int getOtherDayColor();

    int getPassedDayColor();

    int getSelectedDayColor();

    int getRepeatedDayColor();

    int getWeekDayNameColor();
}
