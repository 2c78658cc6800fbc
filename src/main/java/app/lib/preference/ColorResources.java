/*
 * Seven calendar colour resource ids copied from R, with names that run parallel to the seven
 * CalendarColorScheme getters. Each is an id, so it must be resolved through a Context to get the
 * colour int before drawing.
 */
package app.lib.preference;

import com.drabedex.home.workouts.R;

/**
 * Colour ids the code reads through this class, set from the generated R.
 */
public final class ColorResources {
    public static final int cxCalendar_normalyDay = R.color.cxCalendar_normalyDay;
    public static final int cxCalendar_otherDay = R.color.cxCalendar_otherDay;
    public static final int cxCalendar_passedDay = R.color.cxCalendar_passedDay;
    public static final int cxCalendar_repeatedDay = R.color.cxCalendar_repeatedDay;
    public static final int cxCalendar_selectedDay = R.color.cxCalendar_selectedDay;
    public static final int cxCalendar_todayDay = R.color.cxCalendar_todayDay;
    public static final int cxCalendar_weekDayName = R.color.cxCalendar_weekDayName;
}
