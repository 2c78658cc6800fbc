/*
 * Editable view over a plan's repeat settings, packing either a day interval or a set of weekdays
 * into the plan's single repeatEvery int. The constructor decodes the plan's stored values, and
 * every setter re-encodes them and writes them straight back to the plan object through
 * applyToPlan.
 */
package com.drabedex.home.workouts.database.workout.plan;

public final class WorkoutRepeat
{
    public enum Type {
        EVERY_X_DAYS,
        WEEK_DAYS
    }

    public enum WeekDay {
        SUNDAY(1),
        MONDAY(2),
        TUESDAY(3),
        WEDNESDAY(4),
        THURSDAY(5),
        FRIDAY(6),
        SATURDAY(7);

        int dayNumber;

        WeekDay(int dayNumber) {
            this.dayNumber = dayNumber;
        }

        public final int getBitMask()
        {
            // Gives 2 to the power dayNumber, so SUNDAY is 2 and SATURDAY is 128, and bit 0 is
            // never used.
            return (int) Math.pow(2, dayNumber);
        }
    }

    public Type    type     = Type.EVERY_X_DAYS;
    public int     interval = 2;

    public WorkoutPlanDb plan;
    /**
     * Indexed by dayNumber 1 to 7, so slot 0 stays unused.
     */
    private boolean[] weekDays = new boolean[8];

    public WorkoutRepeat(WorkoutPlanDb plan)
    {
        this.plan = plan;

        // With no stored type, the defaults apply: every 2 days, and no weekdays selected.
        if(plan.getRepeatType() != null)
        {
            type = plan.getRepeatType();
            int repBitmask = plan.getRepeatEvery();
            if(type == Type.EVERY_X_DAYS)
                interval = repBitmask;
            else if(type == Type.WEEK_DAYS)
            {
                for (WeekDay weekDay : WeekDay.values())
                {
                    int value = weekDay.getBitMask();
                    // With stored mask 68, only MONDAY (4) and FRIDAY (64) come out as true.
                    weekDays[weekDay.dayNumber] = (repBitmask & value) == value;
                }
            }
        }
    }

    public final void setInterval(int interval) {
        this.interval = interval;
        applyToPlan();
    }

    public final void setType(Type type) {
        // Switching type overwrites repeatEvery with the other encoding, so switching to WEEK_DAYS
        // with no days selected stores 0.
        this.type = type;
        applyToPlan();
    }

    public final void setWeekDay(WeekDay weekDay, boolean v)
    {
        weekDays[weekDay.dayNumber] = v;
        applyToPlan();
    }

    public final boolean isWeekDay(WeekDay weekDay)
    {
        return weekDays[weekDay.dayNumber];
    }

    private void applyToPlan()
    {
        plan.setRepeatType(type);
        if(type == Type.EVERY_X_DAYS)
            plan.setRepeatEvery(interval);
        else if(type == Type.WEEK_DAYS)
        {
            // Built from scratch out of weekDays, so MONDAY and FRIDAY selected gives 4|64 = 68.
            int mask = 0;
            for (WeekDay weekDay : WeekDay.values()) {

                int dayBitmask   = weekDay.getBitMask();
                int dayFromCheck = weekDay.dayNumber;

                if (weekDays[dayFromCheck])
                    mask |= dayBitmask;
                else
                    mask &= ~dayBitmask;
            }
            plan.setRepeatEvery(mask);
        }
    }

    public final void setSuggestedWorkoutDays(int days) {
        plan.setSuggestedWorkoutDays(days);
    }

    public final void lockEndDate() {
        // Only sets the plan's FLAG_LOCK_END_DATE bit, and there is no way to unlock it from here.
        plan.setFlag(true, WorkoutPlanDb.FLAG_LOCK_END_DATE);
    }
}
