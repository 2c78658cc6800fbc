/*
 * Owns one single selector and one range selector for a calendar view and supplies the time before
 * which range clicks are ignored.
 */
package app.calendar.selection;

import app.security.CommonUtils;

import com.drabedex.preference.calendar.CalendarView;

import java.util.Calendar;

public class SelectionController
{
    public SingleSelector singleSelector;
    public RangeSelector rangeSelector;
    public CalendarView calendarView;

    public SelectionController(CalendarView calendarView)
    {
        this.calendarView = calendarView;
        singleSelector = new SingleSelector(this);
        rangeSelector = new RangeSelector(this);
    }

    public long getTodayMillis()
    {
        Calendar calendar = Calendar.getInstance();
        CommonUtils.setNoon(calendar);

        // The cut-off is one hour before today's setNoon time. While the range selector is active
        // it moves back a further offsetDays days; offsetDays 2 subtracts 172,800,000 ms. The long
        // cast keeps the product from overflowing int when offsetDays is 25 or more.
        if(rangeSelector.active)
            return calendar.getTimeInMillis() - 60 * 60 * 1000 - (long) rangeSelector.offsetDays * 24 * 60 * 60 * 1000;
        else
            return calendar.getTimeInMillis() - 60 * 60 * 1000;
    }

    public static final String calDaySelectionKey = CalendarView.TAG + "_CalDaySel";
}
