/*
 * Holds a user's running copy of a plan definition as an ORMLite row, with the progress counters,
 * the ordered workouts, the weekday reminders and the history entries all attached to it. The
 * definition constructor seeds seven enabled reminders at 18:00, while the plan-level reminder
 * switch starts out false. Time statistics sit in transient fields where -1 means not yet
 * computed; the getters call computeTime on demand, which also refreshes the definition's own
 * statistics. getNextNotification combines the plan switch with each enabled reminder's cached
 * next date to pick the earliest upcoming one.
 */
package com.drabedex.home.workouts.database.model.plan;

import app.util.TextBuilder;
import app.database.DatabaseFieldScanner;
import app.workout.model.ScheduledPlan;

import com.drabedex.database.EmptyForeignCollection;
import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutHistoryDb;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Date;

/**
 * A workout plan that user has.
 */
@DatabaseTable(tableName = WorkoutPlanDb.TABLE_NAME)
public class WorkoutPlanDb extends BaseOrmObject
{
    //region Headers
    public static final String TABLE_NAME = "ScheduleWorkoutPlan";
    public static final DatabaseFieldScanner CREATOR = new DatabaseFieldScanner(WorkoutPlanDb.class);

    @DatabaseField(columnName = "_id", generatedId = true, index = true)
    public int                          mId;
    @DatabaseField(columnName = "workout_plan", foreign = true, foreignAutoRefresh = true)
    public WorkoutPlanDefinitionDb      workoutPlan;
    @DatabaseField(columnName = "reminder_enabled")
    public boolean                      reminderEnabled;
    @DatabaseField(columnName = "currentWorkout")
    public int                          currentWorkout;
    @DatabaseField(columnName = "numberOfWorkouts")
    public int                          numberOfWorkouts;
    /**
     * Not stored in the database; -1 marks a value not yet computed, and nothing in this class
     * resets these fields once computeTime has run.
     */
    public transient long               totalTime      = -1, maxTime = -1, minTime = -1;
    /**
     * Loaded lazily and iterated in workout_index order, which getCurrentWorkout relies on; the
     * empty initializer keeps the field non-null for plans built in code.
     */
    @ForeignCollectionField(columnName = "child_schedules", eager = false, orderColumnName = "workout_index")
    public ForeignCollection<WorkoutDb> workouts       = new EmptyForeignCollection<>();
    @ForeignCollectionField(columnName = "reminders", eager = true)
    public ForeignCollection<WorkoutReminderDb>  reminders = new EmptyForeignCollection<>();
    @ForeignCollectionField(columnName = "history", eager = true, orderColumnName = "date")
    public ForeignCollection<WorkoutHistoryDb> history = new EmptyForeignCollection<>();
    //endregion

    public WorkoutPlanDb()
    {

    }

    public WorkoutPlanDb(WorkoutPlanDefinitionDb workoutPlan)
    {
        this();
        this.workoutPlan = workoutPlan;
        for (int weekDay : WorkoutReminderDb.getWeekDays())
        {
            // The time is milliseconds after midnight: 18 * 3600 * 1000 = 64,800,000, which
            // getNextDate adds to the day's midnight to land at 18:00.
            WorkoutReminderDb reminder = new WorkoutReminderDb(this, weekDay, 18 * 3600 * 1000);
            // Each reminder is enabled, but getNextNotification still returns null until
            // setReminderEnabled(true) turns on the plan-level switch.
            reminder.setEnabled(true);
            reminders.add(reminder);
        }
    }

    /**
     * With no workouts, maxTime stays Long.MIN_VALUE, minTime Long.MAX_VALUE and totalTime 0.
     * Example: times 300, 600 and 450 give total 1350, max 600, min 300; unlike the definition's
     * version, a time of 0 does count toward the minimum here.
     */
    public void computeTime()
    {
        if (workoutPlan != null)
        {
            workoutPlan.computeTime();
        }

        maxTime = Long.MIN_VALUE;
        minTime = Long.MAX_VALUE;
        totalTime = 0;

        for (WorkoutDb workout : workouts)
        {
            long wTime = workout.getTime();
            totalTime += wTime;
            if (wTime > maxTime)
            {
                maxTime = wTime;
            }

            if (wTime < minTime)
            {
                minTime = wTime;
            }
        }
    }

    public void addMyWorkout(WorkoutDb workout)
    {
        // The back-reference is set first so the workout already points at this plan when it joins
        // the collection.
        workout.setMyWorkoutPlan(this);
        this.workouts.add(workout);
    }

    /*
    **  Getters
    */
    public int getCurrentWorkoutIndex()
    {
        return currentWorkout;
    }

    public float getCompletedPercentage()
    {
        // The cast comes before the division so the result is fractional: 3 of 12 gives 25.0. With
        // numberOfWorkouts 0 the float division yields NaN or Infinity rather than throwing.
        return (float) currentWorkout / numberOfWorkouts * 100f;
    }

    public long getId()
    {
        return mId;
    }

    public WorkoutPlanDefinitionDb getWorkoutPlan()
    {
        return workoutPlan;
    }

    public int getWorkoutDays()
    {
        return numberOfWorkouts;
    }

    /**
     * Returns the first workout not yet completed in collection order, or null when every workout
     * is completed or there are none.
     */
    public WorkoutDb getCurrentWorkout()
    {
        for (WorkoutDb workoutDb : this.workouts)
        {
            if (!workoutDb.isCompleted())
            {
                return workoutDb;
            }
        }
        return null;
    }

    public String getName()
    {
        return workoutPlan.getName();
    }

    public Collection<WorkoutPlanTagDb> getTags()
    {
        return workoutPlan.getTags();
    }

    public boolean isCompleted()
    {
        // Counts the plan as done once currentWorkout reaches the last index: with 10 workouts it
        // is true from 9 onward.
        return currentWorkout >= numberOfWorkouts - 1;
    }

    public boolean isReminderEnabled()
    {
        return reminderEnabled;
    }

    @Deprecated
    public boolean hasSchedule()
    {
        return !workouts.isEmpty();
    }

    @Deprecated
    public Collection<WorkoutDb> getChildSchedules()
    {
        return workouts;
    }

    @Deprecated
    public Collection<WorkoutDb> getScheduleWorkouts()
    {
        return workouts;
    }

    public WorkoutReminderDb getReminder(int dayOfTheWeek)
    {
        for (WorkoutReminderDb reminder : reminders)
        {
            // getDay returns a long, so the int argument is widened for the comparison; the first
            // match wins, and null comes back if no reminder has that day.
            if (reminder.getDay() == dayOfTheWeek)
            {
                return reminder;
            }
        }
        return null;
    }

    public Collection<WorkoutReminderDb> getReminders()
    {
        return reminders;
    }

    public Collection<WorkoutHistoryDb> getHistory()
    {
        return history;
    }

    public int getCompletedWorkouts()
    {
        return currentWorkout;
    }

    @Override
    public String toString()
    {
        return TextBuilder.create("MyWorkoutPlanDb{" +
                "mId=").append(mId).append(", workoutPlan=").append(workoutPlan).append('}').toString();
    }

    /*
    **  Setters
    */
    public void setCurrentWorkoutIndex(int schedule)
    {
        this.currentWorkout = schedule;
    }

    public void setReminderEnabled(boolean reminderEnabled)
    {
        this.reminderEnabled = reminderEnabled;
    }

    public void setWorkoutDays(int workoutPlan)
    {
        this.numberOfWorkouts = workoutPlan;
    }

    public boolean addReminder(WorkoutReminderDb reminder)
    {
        return reminders.add(reminder);
    }

    public void addWorkoutHistory(WorkoutHistoryDb workoutHistory)
    {
        workoutHistory.setMyWorkoutPlan(this);
        history.add(workoutHistory);
    }

    public long getTotalTime()
    {
        // -1 means never computed; once computed the value stays cached, and an empty plan's
        // Long.MIN_VALUE or Long.MAX_VALUE also counts as computed.
        if (totalTime == -1)
        {
            computeTime();
        }
        return totalTime;
    }

    public long getMaxTime()
    {
        if (maxTime == -1)
        {
            computeTime();
        }
        return maxTime;
    }

    public long getMinTime()
    {
        if (minTime == -1)
        {
            computeTime();
        }
        return minTime;
    }

    public boolean hasHistory()
    {
        return !history.isEmpty();
    }

    public Collection<WorkoutDb> getWorkouts()
    {
        return workouts;
    }

    public ScheduledPlan getNextNotification(long afterTime)
    {
        if (!isReminderEnabled())
        {
            return null;
        }

        Date nextDate = null;
        for (WorkoutReminderDb reminder : reminders)
        {
            if (!reminder.isEnabled())
            {
                continue;
            }

            // getNextDate caches its result, so a date computed for an earlier afterTime may
            // already be in the past; the check below drops such dates.
            Date rDate = reminder.getNextDate(afterTime);
            if (rDate != null)
            {
                if (rDate.getTime() > afterTime)
                {
                    // Keeps the earliest candidate; for example, asked on a Wednesday at 10:00, a
                    // Wednesday 18:00 date beats the following Monday 18:00.
                    if (nextDate == null || rDate.getTime() < nextDate.getTime())
                    {
                        nextDate = rDate;
                    }
                }
            }
        }

        if (nextDate != null)
        {
            return new ScheduledPlan(this, nextDate);
        }
        else
        {
            return null;
        }


    }

    public boolean isSingleWorkoutPlan()
    {
        return this.workoutPlan.isSingleWorkoutPlan();
    }
}
