/*
 * Paints a cell belonging to a neighbouring month the same way as the current-month painter. It
 * uses smaller text, gives earlier days the other-month colour and registers the view in the
 * calendar view's previous-days array.
 */
package app.calendar.paint;

import android.util.TypedValue;
import android.widget.TextView;

import app.security.CommonUtils;

import app.util.TextBuilder;

import com.drabedex.preference.calendar.CalendarView;

import ui.calendar.CalendarDay;

public class OtherMonthPainter extends DayPainter
{
    public OtherMonthPainter(boolean selectingEnabled, CalendarView calendarView)
    {
        super(selectingEnabled, calendarView);
    }

    public void paintOtherMonthDay(TextView dayView, long timestampt, long minTime, int dayOfMonth)
    {
        TextBuilder.create("Fill other month day: ").append(CommonUtils.formatDate(timestampt, calendarView.getContext())).toString();

        dayView.setBackgroundResource(0);
        dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        // Unlike the current-month painter, a day exactly at minTime falls into the else branch
        // and gets only the deselect listener.
        if(timestampt > minTime)
        {
            if(this.isAllowed(timestampt))
                dayView.setTextColor(calendarView.getCalendarColors().normalDayColor);
            if(this.calendarView.selectableDayChecker == null)
                dayView.setOnClickListener(selectListener);
            else
                dayView.setOnClickListener(toggleListener);
        }
        else {
            dayView.setTextColor(calendarView.getCalendarColors().otherMonthColor);
            dayView.setOnClickListener(deselectListener);
        }
        // Days painted here never carry an event flag.
        CalendarDay calendarDay = new CalendarDay(dayOfMonth, timestampt);
        calendarDay.hasEvent = false;
        // dayOfMonth is 1-based, so day 1 is stored in slot 0.
        this.calendarView.getPreviousCalendarDays()[dayOfMonth - 1] = dayView;
        if(!colorizer.markSelected(calendarDay, dayView))
            this.repeatPainter.paintRepeatedDay(calendarDay, minTime);
        dayView.setTag(calendarDay);
        dayView.setText(Integer.toString(dayOfMonth));
    }
}
