/*
 * Repeat rule that matches the anchor's day of month in every monthStep-th month from the anchor
 * onward. In months too short for that day it matches their last day instead.
 */
package app.calendar.selection.rule;

import app.security.CommonUtils;

import java.util.Calendar;

public class MonthlyRule implements RepeatRule
{
    public long anchorMillis;
    public int dayOfMonth;
    public int monthStep;

    public MonthlyRule(long timeMillis, int monthStep)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        CommonUtils.setNoon(calendar);
        this.monthStep = monthStep;
        this.anchorMillis = calendar.getTimeInMillis();
        this.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public RuleResult evaluate(long timeMillis)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);

        RuleResult result = new RuleResult();

        // Whether the month of timeMillis is reached from the anchor month in steps of monthStep
        boolean forMonth = false;
        // A step of 1 makes every month eligible without searching.
        if(this.monthStep != 1)
        {
            Calendar forCheck = Calendar.getInstance();
            forCheck.setTimeInMillis(timeMillis);

            int forYear = forCheck.get(Calendar.YEAR);
            int forMonth1 = forCheck.get(Calendar.MONTH);
            forCheck.setTimeInMillis(anchorMillis);

            if(forCheck.get(Calendar.YEAR) != forYear || forCheck.get(Calendar.MONTH) != forMonth1)
            {
                // Steps forward from the anchor month until it hits the target month and year or
                // passes timeMillis. With a January anchor and step 3 it reaches April and July,
                // so May is not eligible.
                do
                {
                    forCheck.add(Calendar.MONTH, this.monthStep);
                    if(forCheck.get(Calendar.MONTH) == forMonth1 && forCheck.get(Calendar.YEAR) == forYear)
                    {
                        forMonth = true;
                        break;
                    }
                } while(this.monthStep > 0 && forCheck.getTimeInMillis() < timeMillis);
            }
            else
                forMonth = true;
        }
        else
            forMonth = true;

        // With an anchor on day 31, 30 April matches because April has 30 days. Times before the
        // anchor never match.
        if(forMonth)
        {
            // The anchor day does not exist in this month: match its last day
            if(timeMillis >= anchorMillis && dayOfMonth > calendar.getActualMaximum(Calendar.DAY_OF_MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                result.matches = true;
            else
                result.matches = timeMillis >= anchorMillis && calendar.get(Calendar.DAY_OF_MONTH) == dayOfMonth;
        }
        else
            result.matches = false;

        // isAnchor and isAfter are set whether or not the month is eligible.
        result.isAnchor = anchorMillis == timeMillis || (anchorMillis + 60 * 60 * 1000) == timeMillis || (anchorMillis - 60 * 60 * 1000) == timeMillis;
        result.isAfter = timeMillis > anchorMillis;

        return result;
    }
}
