/*
 * Marks day cells by background colour and keeps each CalendarDay's marked flag in step with the
 * calendar view's selected-day list. markSelected is called while a cell is painted and checks
 * that list. refreshDay looks up the day's info through the calendar view and repaints its cell
 * when a view exists. RepeatedDayPainter extends this class to reuse setDayColor.
 */
package app.calendar.paint;

import android.view.View;
import android.widget.TextView;

import app.util.TextBuilder;

import com.drabedex.preference.calendar.CalendarView;

import java.util.Calendar;

import ui.calendar.CalendarDay;
import ui.calendar.NoCurrentDayException;

public class DayColorizer
{
    public CalendarView calendarView;

    public DayColorizer(CalendarView calendarView)
    {
        this.calendarView = calendarView;
    }

    /**
     * Null views are ignored. A false mark clears the background resource instead of setting a
     * colour.
     */
    public void setDayColor(View view, boolean mark, int markedColor)
    {
        if(view == null)
            return;

        if(mark)
            view.setBackgroundColor(markedColor);
        else
            view.setBackgroundResource(0);
    }

    public boolean markSelected(CalendarDay day, TextView dayView)
    {
        if(this.isDaySelected(day.timeMillis))
        {
            day.marked = true;
            TextBuilder.create("Day selected: ").append(day.eventId).toString();
            this.setDayColor(dayView, true, calendarView.getCalendarColors().selectedDayColor);
            return true;
        }
        else
        {
            day.marked = false;
            return false;
        }
    }

    public void refreshDay(long dayTime, boolean mark, int color)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayTime);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // isActual is true only when the day falls in the calendar view's current month, and it
        // also becomes the day's hasEvent flag.
        boolean isActual = calendarView.currentMonth == calendar.get(Calendar.MONTH);
        CalendarDay day = calendarView.getDayInfo(dayOfMonth, isActual);
        // Only disabled day entries whose stored time equals dayTime exactly are updated;
        // otherwise nothing changes.
        if(!day.enabled)
        {
            if(day.timeMillis == dayTime)
            {
                day.hasEvent = isActual;
                day.selected = false;
                day.marked = mark;
                try
                {
                    TextView dayView = calendarView.getDayView(day);
                    this.setDayColor(dayView, mark, color);
                }
                catch(NoCurrentDayException e)
                {
                    // No view to repaint
                }
            }
        }
    }

    public boolean isDaySelected(long millis)
    {
        long[] selectedDays = calendarView.getSelectedDays();
        for(int i = 0; i < selectedDays.length; ++i)
        {
            // A stored time also counts when it is exactly 3,600,000 ms before or after millis.
            // For example, a stored T matches a query of T + 3,600,000.
            if(selectedDays[i] == millis || selectedDays[i] == millis - 1000 * 60 * 60 || selectedDays[i] == millis + 1000 * 60 * 60)
                return true;
        }
        return false;
    }
}
