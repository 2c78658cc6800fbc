/*
 * Holds the state and click handling shared by the current-month and other-month painters. The
 * constructor computes todayMillis once, so a long-lived painter keeps comparing against the day
 * it was built. It also creates the colorizer and repeat painter that subclasses call. Each
 * listener reads the CalendarDay stored as the view's tag, so a view must be tagged before clicks
 * do anything. The listener then hands the day to the selection manager or toggles it directly.
 */
package app.calendar.paint;

import android.content.Context;
import android.view.View;

import app.calendar.selection.state.SelectionState;
import app.security.CommonUtils;

import com.drabedex.preference.calendar.CalendarView;

import java.util.Calendar;

import ui.calendar.CalendarDay;

public abstract class DayPainter
{
    public Context context;
    public CalendarView calendarView;
    public long todayMillis;
    public boolean selectionEnabled = false;
    public RepeatedDayPainter repeatPainter;
    public DayColorizer colorizer;

    public DayPainter(boolean selectionEnabled, CalendarView calendarView)
    {
        this.calendarView = calendarView;
        this.context = calendarView.getContext();
        this.selectionEnabled = selectionEnabled;
        Calendar calendar = Calendar.getInstance();
        CommonUtils.setNoon(calendar);
        this.todayMillis = calendar.getTimeInMillis();
        colorizer = new DayColorizer(calendarView);
        repeatPainter = new RepeatedDayPainter(calendarView);
    }

    /**
     * Inverts marked into selected, so a click selects an unmarked day or unselects a marked one.
     * The range selector handles it when a range length is set; otherwise the single selector
     * does.
     */
    public View.OnClickListener selectListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            CalendarDay day = (CalendarDay) v.getTag();
            if(day == null)
                return;
            else
            {
                day.selected = !day.marked;
                if(calendarView.selectionManager.rangeSelector.rangeLengthMillis != 0)
                    calendarView.selectionManager.rangeSelector.handleSelection(day);
                else
                    calendarView.selectionManager.singleSelector.handleSelection(day);
            }
        }
    };
    /**
     * Used for days before minTime: a click acts only on an already marked day and turns it off,
     * routed the same way as selectListener.
     */
    public View.OnClickListener deselectListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            CalendarDay day = (CalendarDay) v.getTag();
            if(day == null)
                return;
            else
            {
                if(day.marked)
                {
                    day.selected = false;
                    if(calendarView.selectionManager.rangeSelector.rangeLengthMillis != 0)
                        calendarView.selectionManager.rangeSelector.handleSelection(day);
                    else
                        calendarView.selectionManager.singleSelector.handleSelection(day);
                }
            }
        }
    };
    /**
     * Used when a selectable-day checker is set: flips the day's marked state, repaints its
     * background and updates the selected-day list directly, with no selector involved.
     */
    public View.OnClickListener toggleListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            CalendarDay day = (CalendarDay) v.getTag();
            if(day == null)
                return;
            else
            {
                boolean marked = day.marked;
                day.selected = !marked;
                day.marked = !marked;
                colorizer.setDayColor(v, day.marked, colorizer.calendarView.getCalendarColors().selectedDayColor);
                if(day.marked)
                    calendarView.addSelectedDay(day.timeMillis);
                else
                    calendarView.removeSelectedDay(day.timeMillis);
            }
        }
    };

    /**
     * With no selectable-day checker set, every time is allowed.
     */
    public boolean isAllowed(long timeMillis)
    {
        if(calendarView.selectableDayChecker != null)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);

            SelectionState checker = calendarView.selectableDayChecker;

            // Days cannot be checked against a selectable-day checker
            throw new NullPointerException();
        }

        return true;
    }
}
