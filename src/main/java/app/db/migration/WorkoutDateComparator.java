/*
 * Orders WorkoutDb objects by date, earliest first, and is used to sort a plan's scheduled
 * workouts; the constructor argument is ignored.
 */
package app.db.migration;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;

import java.util.Comparator;

public class WorkoutDateComparator implements Comparator {
    public WorkoutDateComparator(WorkoutScheduleMigration workoutScheduleMigration) {}

    @Override
    public int compare(Object left, Object right) {
        WorkoutDb lhs = (WorkoutDb) left;
        WorkoutDb rhs = (WorkoutDb) right;
        // Both arguments must be WorkoutDb instances with non-null dates; otherwise the cast or
        // compareTo throws.
        return lhs.getDate().compareTo(rhs.getDate());
    }
}
