/*
 * Stores one weekly reminder for a WorkoutPlanDb: a Calendar day-of-week constant, a time in
 * milliseconds after midnight and an enabled flag. getNextDate computes the next firing date once
 * and caches it in nextDate, and each setter that changes those inputs clears the cache.
 * WorkoutPlanDb creates one reminder per weekDays entry and picks the earliest date in
 * getNextNotification.
 */
package com.drabedex.home.workouts.database.model.plan;

import app.database.DatabaseFieldScanner;

import com.drabedex.database.DatabaseObject;
import com.drabedex.units.Time;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Calendar;
import java.util.Date;

@DatabaseTable(tableName = WorkoutReminderDb.TABLE_NAME)
public class WorkoutReminderDb extends DatabaseObject
{
    //region Headers
    public static final  String                TABLE_NAME = "myWorkoutReminders";
    public static final  DatabaseFieldScanner  CREATOR    = new DatabaseFieldScanner(WorkoutReminderDb.class);
    /**
     * Monday-first order; getWeekDays hands out this same array, so a change to it affects every
     * caller.
     */
    public static final  int[]                 weekDays   = new int[]
            {
                    Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                    Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY
            };
    @DatabaseField(columnName = "my_workout_plan", foreign = true, foreignAutoRefresh = true)
    public WorkoutPlanDb myWorkoutPlan;
    @DatabaseField(columnName = "day")
    public int           day;
    @DatabaseField(columnName = "time")
    public long          time;
    @DatabaseField(columnName = "enabled")
    public boolean       enabled;
    /**
     * Not annotated, so not stored; null means the next date must be recomputed.
     */
    public Date          nextDate;

    public WorkoutReminderDb()
    {

    }

    public WorkoutReminderDb(WorkoutPlanDb myWorkoutPlan, int day, long time)
    {
        this.myWorkoutPlan = myWorkoutPlan;
        this.day = day;
        this.time = time;
    }
    //endregion

    //region Getters
    public static int[] getWeekDays()
    {
        return weekDays;
    }

    public long getDay()
    {
        return day;
    }

    public Date getNextDate(long fromTime)
    {
        // Once a date is cached, later calls return it whatever fromTime they pass, which is why
        // WorkoutPlanDb filters out past dates.
        if (nextDate == null)
        {
            if (isEnabled())
            {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_WEEK, day);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // Example: day Calendar.MONDAY and time 64,800,000, asked on a Wednesday, give
                // this week's Monday 18:00, which is before fromTime, so the next step moves it to
                // the following Monday.
                calendar.add(Calendar.MILLISECOND, (int) time);
                if (calendar.getTimeInMillis() < fromTime)
                {
                    // Adding 7 to DAY_OF_WEEK moves the date one week forward.
                    calendar.add(Calendar.DAY_OF_WEEK, 7);
                }
                nextDate = calendar.getTime();
            }
            else
            {
                nextDate = null;
            }
        }
        return nextDate;
    }

    public Time getTime()
    {
        Long.valueOf(time);
        throw null;
    }

    public long getTimeLong()
    {
        return time;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setDay(int day)
    {
        this.day = day;
        // Clearing nextDate makes the next getNextDate call recompute with the new value.
        nextDate = null;
    }

    public void setTime(Time time)
    {
        throw null;
    }

    public void setTime(long time)
    {
        this.time = time;
        nextDate = null;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        nextDate = null;
    }
    //endregion
}
