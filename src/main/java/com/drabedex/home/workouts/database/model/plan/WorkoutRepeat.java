/*
 * Gives an editable view of a plan definition's repeat settings: the constructor decodes
 * repeatType and mRepeatEvery, and update writes the fields back into the plan's in-memory values.
 * For EVERY_X_DAYS the stored number is a day interval; for WEEK_DAYS it is a bit mask with one
 * bit per Calendar day constant. setLockEndDate bypasses these fields and sets a flag on the plan
 * directly.
 */
package com.drabedex.home.workouts.database.model.plan;

import java.util.Calendar;

public class WorkoutRepeat
{
    public enum Type
    {
        EVERY_X_DAYS,
        WEEK_DAYS;
    }

    public enum WeekDay
    {
        SUNDAY(Calendar.SUNDAY),
        MONDAY(Calendar.MONDAY),
        TUESDAY(Calendar.TUESDAY),
        WEDNESDAY(Calendar.WEDNESDAY),
        THURSDAY(Calendar.THURSDAY),
        FRIDAY(Calendar.FRIDAY),
        SATURDAY(Calendar.SATURDAY);

        public int calendarDay;
        WeekDay(int calendarDay)
        {
            this.calendarDay = calendarDay;
        }

        public int getBitmask()
        {
            // Bit 2 to the power of the Calendar constant: SUNDAY (1) gives 2 and SATURDAY (7)
            // gives 128, so bit 0 is never used.
            return (int) Math.pow(2, calendarDay);
        }

        public int getCalendarDay()
        {
            return calendarDay;
        }
    }

    public Type repeatType             = Type.EVERY_X_DAYS;
    public int repeatEvery             = 2;
    /**
     * Indexed by Calendar day constants 1 to 7; index 0 stays unused.
     */
    public boolean[] weekDayFlags      = new boolean[8];
    public WorkoutPlanDefinitionDb plan;

    public WorkoutRepeat(WorkoutPlanDefinitionDb plan)
    {
        this.plan = plan;

        // A plan with no repeatType keeps the defaults of repeating every 2 days.
        if (plan.getRepeatType() != null)
        {
            repeatType = plan.getRepeatType();
            int mask = plan.getRepeatEvery();
            if(repeatType == Type.EVERY_X_DAYS)
            {
                repeatEvery = mask;
            }
            else if (repeatType == Type.WEEK_DAYS)
            {
                for(WeekDay weekDay:WeekDay.values())
                {
                    int i = weekDay.getBitmask();
                    int day = weekDay.getCalendarDay();
                    // Example: mask 68 = 4 + 64 selects MONDAY and FRIDAY.
                    boolean selected = (mask & i) == i;
                    weekDayFlags[day] = selected;
                }
            }
        }
    }

    /**
     * Writes straight back into the plan via update().
     */
    public void setDayEnabled(WeekDay weekDay, boolean value)
    {
        // Under EVERY_X_DAYS, update writes repeatEvery rather than the mask, so the flag changes
        // only this object.
        weekDayFlags[weekDay.calendarDay] = value;
        update();
    }

    public final void update()
    {
        plan.setRepeatType(repeatType);
        if (repeatType == Type.EVERY_X_DAYS)
        {
            plan.setRepeatEvery(repeatEvery);
        }
        else if (repeatType == Type.WEEK_DAYS)
        {
            // The mask is rebuilt from zero, so days cleared in weekDayFlags drop out of the
            // stored value.
            int mask = 0;

            for(WeekDay weekDay:WeekDay.values())
            {
                int i = weekDay.getBitmask();
                int day = weekDay.getCalendarDay();

                if(weekDayFlags[day])
                {
                    mask |= i;
                }
                else
                {
                    mask &= ~i;
                }
            }
            plan.setRepeatEvery(mask);
        }
    }

    public void setLockEndDate(boolean value)
    {
        plan.setFlag(value, WorkoutPlanDefinitionDb.FLAG_LOCK_END_DATE);
    }
}
