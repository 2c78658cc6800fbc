/*
 * Chooses a day cell's background from the calendar view's repeat rules and sets the day's marked
 * flag to match. paintRepeatedDay first finds the day's view and returns untouched if the calendar
 * view throws NoCurrentDayException. It then reduces all rules to one RuleResult and applies cases
 * in a fixed order: anchor day, unset when allowUnset applies, unset near minTime, then match or
 * no match.
 */
package app.calendar.paint;

import android.widget.TextView;

import app.util.TextBuilder;

import com.drabedex.preference.calendar.CalendarView;

import java.util.Calendar;
import java.util.List;

import app.calendar.selection.rule.RepeatRule;
import app.calendar.selection.rule.RuleResult;
import ui.calendar.CalendarDay;
import ui.calendar.NoCurrentDayException;

public class RepeatedDayPainter extends DayColorizer
{
    /**
     * When true, any day that is neither an anchor nor after the chosen rule's anchor is cleared
     * before the minTime check.
     */
    public boolean allowUnset;

    public RepeatedDayPainter(CalendarView calendarView)
    {
        super(calendarView);
    }

    public void paintRepeatedDay(CalendarDay day, long minTime)
    {
        TextView dayView;

        try
        {
            dayView = this.calendarView.getDayView(day);
        }
        catch(NoCurrentDayException e)
        {
            return;
        }

        dayView.setBackgroundResource(0);
        long timeStampt = day.timeMillis;
        RuleResult result = new RuleResult();
        List<RepeatRule> rules = this.calendarView.getRepeatedDays();
        // With no rules the default RuleResult has every flag false, so the day ends unmarked.
        if(rules.size() != 0)
        {
            // Take the last matching rule, unless one matches on its anchor day
            result = null;
            // For example, suppose rules 0 and 2 match away from their anchors and rule 1 matches
            // on its anchor. The loop stops at rule 1, so rule 1 wins. If none is an anchor match,
            // rule 2's result is kept.
            for(int i = 0; i < rules.size(); ++i)
            {
                RepeatRule repeatRule = rules.get(i);
                RuleResult ruleResult = repeatRule.evaluate(timeStampt);
                if(ruleResult.matches)
                {
                    if(ruleResult.isAnchor)
                    {
                        result = ruleResult;
                        break;
                    }
                    else
                        result = ruleResult;
                }
            }
        }
        // No rule matched, so fall back to a result with every flag false.
        if(result == null)
            result = new RuleResult();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day.timeMillis);
        if(result.isAnchor)
        {
            TextBuilder.create("Select day: ").append(day.eventId).toString();
            this.setDayColor(dayView, true, this.calendarView.getCalendarColors().selectedDayColor);
            day.marked = true;
        }
        else if(allowUnset && !result.isAfter)
        {
            TextBuilder.create("Unset day (1): ").append(day.eventId).toString();
            this.setDayColor(dayView, false, this.calendarView.getCalendarColors().selectedDayColor);
            day.marked = false;
        }
        else if(day.timeMillis <= minTime + 1000 * 60 * 60)
        {
            TextBuilder.create("Unset day (2): ").append(day.eventId).toString();
            this.setDayColor(dayView, false, this.calendarView.getCalendarColors().selectedDayColor);
            day.marked = false;
        }
        else
        {
            // Any remaining match marks the day; anything else is cleared.
            if(result.matches)
            {
                if(result.isAnchor)
                {
                    TextBuilder.create("Select the same day: ").append(day.eventId).toString();
                    this.setDayColor(dayView, true, this.calendarView.getCalendarColors().selectedDayColor);
                }
                else
                {
                    TextBuilder.create("Select repeated day: ").append(day.eventId).toString();
                    this.setDayColor(dayView, true, this.calendarView.getCalendarColors().repeatedDayColor);
                }
                day.marked = true;
            }
            else
            {
                TextBuilder.create("Unset day (3): ").append(day.eventId).toString();
                this.setDayColor(dayView, false, this.calendarView.getCalendarColors().selectedDayColor);
                day.marked = false;
            }
        }
    }

    public static final String repeatedKey = CalendarView.TAG + "_RepeatedMonthDayPainter";
}
