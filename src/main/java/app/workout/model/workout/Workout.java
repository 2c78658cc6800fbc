/*
 * Describes a workout within a plan definition: its id, name, position index, owning plan,
 * exercises and countdown flags, plus a setter for its time.
 */
package app.workout.model.workout;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

import java.util.Collection;

public interface Workout {
    public int getId();

    Collection<WorkoutExerciseDb> getWorkoutExercises();

    WorkoutFlags getCountdownFlag();

    void setTime(long time);

    int getIndex();

    WorkoutPlanDefinitionDb getWorkoutPlan();

    String getName();
}
