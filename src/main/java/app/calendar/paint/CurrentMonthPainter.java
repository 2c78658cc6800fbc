/*
 * Paints one cell of the displayed month. It sets the number, text size and colour, picks a click
 * listener, and registers the view in the calendar view's day array. It then tags the view with a
 * new CalendarDay and lets the shared colorizer or the repeat painter choose its background. It
 * relies on todayMillis, colorizer and repeatPainter, which DayPainter's constructor builds, and
 * on the day array holding at least dayOfMonth entries.
 */
package app.calendar.paint;

import android.util.TypedValue;
import android.widget.TextView;

import app.security.CommonUtils;

import app.util.TextBuilder;

import com.drabedex.preference.calendar.CalendarView;

import java.util.Calendar;

import ui.calendar.CalendarDay;

public class CurrentMonthPainter extends DayPainter
{
    public CurrentMonthPainter(boolean selectingEnabled, CalendarView calendarView)
    {
        super(selectingEnabled, calendarView);
    }

    public void paintCurrentMonthDay(TextView dayView, long timestampt, long minTime, int dayOfMonth)
    {
        TextBuilder.create("Fill current month day: ").append(CommonUtils.formatDate(timestampt, calendarView.getContext())).toString();

        CalendarDay calendarDay = new CalendarDay(dayOfMonth, timestampt);
        dayView.setText(Integer.toString(dayOfMonth));
        dayView.setBackgroundResource(0);
        dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        // Days at or after minTime get a selecting listener, and the normal colour when isAllowed
        // agrees. Earlier days get the passed colour and a listener that can only deselect.
        if(timestampt >= minTime)
        {
            if(this.isAllowed(timestampt))
                dayView.setTextColor(calendarView.getCalendarColors().normalDayColor);
            if(this.calendarView.selectableDayChecker == null)
                dayView.setOnClickListener(selectListener);
            else
                dayView.setOnClickListener(toggleListener);
        }
        else {
            dayView.setTextColor(calendarView.getCalendarColors().passedDayColor);
            dayView.setOnClickListener(deselectListener);
        }
        // dayOfMonth is 1-based, so day 1 is stored in slot 0.
        this.calendarView.getCalendarDays()[dayOfMonth - 1] = dayView;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampt);
        long dTime = todayMillis;
        // The timestamp goes through CommonUtils.setNoon as todayMillis did, so the two compare
        // exactly. The today colour then overrides any colour set above.
        CommonUtils.setNoon(calendar);
        if(dTime == calendar.getTimeInMillis())
            dayView.setTextColor(calendarView.getCalendarColors().todayColor);

        // The repeat rules are consulted only when the day is not already in the selected-day
        // list.
        if(!this.colorizer.markSelected(calendarDay, dayView))
            this.repeatPainter.paintRepeatedDay(calendarDay, minTime);
        dayView.setTag(calendarDay);
    }
}
