/*
 * Holds the seven color ints used to paint the calendar: weekday names, normal, today,
 * other-month, passed, selected and repeated days. Each constructor turns color resource ids into
 * int values through the context's Resources once, when it runs. After that the public fields are
 * plain values that callers read or overwrite directly.
 */
package ui.calendar;

import android.content.Context;

import app.lib.preference.ColorResources;
import app.lib.theme.calendar.CalendarColorScheme;

public class CalendarColors {
    public int otherMonthColor;
    public int passedDayColor;
    public int repeatedDayColor;
    public int todayColor;
    public int weekNameColor;
    public int normalDayColor;
    public int selectedDayColor;

    /**
     * Uses the fixed ids from ColorResources, so every instance built this way gets the same
     * colors for the same resource configuration.
     */
    public CalendarColors(Context context) {
        this.normalDayColor = context.getResources().getColor(ColorResources.cxCalendar_normalyDay);
        this.todayColor = context.getResources().getColor(ColorResources.cxCalendar_todayDay);
        this.otherMonthColor = context.getResources().getColor(ColorResources.cxCalendar_otherDay);
        this.passedDayColor = context.getResources().getColor(ColorResources.cxCalendar_passedDay);
        this.selectedDayColor = context.getResources().getColor(ColorResources.cxCalendar_selectedDay);
        this.repeatedDayColor = context.getResources().getColor(ColorResources.cxCalendar_repeatedDay);
        this.weekNameColor = context.getResources().getColor(ColorResources.cxCalendar_weekDayName);
    }

    /**
     * Takes the ids from the scheme instead; each getter must return a valid color resource id, or
     * Resources.getColor throws Resources.NotFoundException.
     */
    public CalendarColors(CalendarColorScheme calendarDayMarker, Context context) {
        this.normalDayColor = context.getResources().getColor(calendarDayMarker.getNormalDayColor());
        this.todayColor = context.getResources().getColor(calendarDayMarker.getTodayColor());
        this.otherMonthColor = context.getResources().getColor(calendarDayMarker.getOtherDayColor());
        this.passedDayColor = context.getResources().getColor(calendarDayMarker.getPassedDayColor());
        this.selectedDayColor = context.getResources().getColor(calendarDayMarker.getSelectedDayColor());
        this.repeatedDayColor = context.getResources().getColor(calendarDayMarker.getRepeatedDayColor());
        this.weekNameColor = context.getResources().getColor(calendarDayMarker.getWeekDayNameColor());
    }
}
