/*
 * Repeat rule that matches a setNoon-adjusted anchor time and every later time a whole number of
 * intervals away from it, with one hour of slack either way.
 */
package app.calendar.selection.rule;

import app.security.CommonUtils;

import java.util.Calendar;

public class DailyRule implements RepeatRule
{
    public long intervalMillis;
    public int intervalDays;
    public long anchorMillis;

    public DailyRule(long timeMillis, int everyDays)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        CommonUtils.setNoon(calendar);
        // 86400000L is one day in milliseconds; the long literal keeps the product with everyDays
        // in long arithmetic.
        this.intervalMillis = 86400000L * everyDays;
        this.intervalDays = everyDays;
        this.anchorMillis = calendar.getTimeInMillis();
        calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public RuleResult evaluate(long timeMillis)
    {
        RuleResult result = new RuleResult();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.anchorMillis);
        calendar.setTimeInMillis(timeMillis);

        // Times within one hour of each other count as the same day
        result.isAnchor = this.anchorMillis == timeMillis || (this.anchorMillis + 60 * 60 * 1000) == timeMillis || (this.anchorMillis - 60 * 60 * 1000) == timeMillis;
        // An interval of 0 days makes only the anchor match, which also avoids a modulo by zero.
        if(intervalDays != 0 && !result.isAnchor)
        {
            // A time one hour off a multiple still matches. With a 2-day interval, anchor +
            // 172,800,000 + 3,600,000 leaves remainder 0 in the second test.
            result.matches = timeMillis > anchorMillis
                    &&
                        ((((timeMillis - this.anchorMillis) % intervalMillis) == 0)
                                ||
                                (((timeMillis - this.anchorMillis - 60 * 60 * 1000) % intervalMillis) == 0)
                                ||
                                (((timeMillis - this.anchorMillis + 60 * 60 * 1000) % intervalMillis) == 0));
            result.isAfter = timeMillis > this.anchorMillis;
        }
        else
        {
            // The anchor itself reports isAfter as false.
            result.matches = result.isAnchor;
            result.isAfter = false;
        }

        return result;
    }
}
