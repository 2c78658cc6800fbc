/*
 * Pairs a workout plan with a Date in two public mutable fields. The constructor stores both as
 * given, null included.
 */
package app.workout.model;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;

import java.util.Date;

public class ScheduledPlan {
    public WorkoutPlanDb plan;
    public Date date;

    public ScheduledPlan(WorkoutPlanDb plan, Date date) {
        this.plan = plan;
        this.date = date;
    }
}
