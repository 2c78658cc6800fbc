/*
 * Gathers the database tasks for workout plan definitions. Each is a DataServiceTask whose execute
 * works against getDatabase(). They list distinct tag names, filter plans by exercise types and
 * tags, load one plan with a getTime call on each workout, save a plan, and run computeTime on all
 * plans. The outer class only binds to a TaskManager through TaskLookup, and queryPlanFilters is
 * its only accessor.
 */
package app.workout.data;

import app.data.tasks.DataServiceTask;
import app.events.callback.Callbacks;
import app.events.callback.Placeholder;
import app.task.TaskLookup;
import app.task.TaskManager;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanTagDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutsFilter;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class WorkoutPlanFilterSource extends TaskLookup implements WorkoutSource {
    public WorkoutPlanFilterSource(final TaskManager taskManager) {
        super(taskManager);
    }

    /**
     * Returns the handle for SavePlanTask, whose input is a plan definition and whose result is a
     * Boolean.
     */
    public Callbacks<WorkoutPlanDefinitionDb, Boolean> queryPlanFilters() {
        return getTask(SavePlanTask.class);
    }

    public static class LoadTagsTask extends DataServiceTask<Placeholder, List<String>> {
        @Override
        public List<String> execute(final Placeholder suppressed) {
            List<WorkoutPlanTagDb> list = getDatabase().getWorkoutTagsDao().queryForAll();
            // The HashSet drops repeated names, so two tag rows named "x" give one entry; the list
            // order follows hash iteration, not table order.
            HashSet<String> set = new HashSet<String>();
            for (WorkoutPlanTagDb tagDb : list) {
                set.add(tagDb.getName());
            }
            return new ArrayList(set);
        }
    }

    /**
     * Scans every plan definition and keeps those that pass the exercise-type test or the tag
     * test. Each test is decided the same way under the filter's AND or OR type.
     */
    public static class FilterPlansTask extends DataServiceTask<WorkoutsFilter, List<WorkoutPlanDefinitionDb>> {
        @Override
        public List<WorkoutPlanDefinitionDb> execute(final WorkoutsFilter filter) {
            List<WorkoutPlanDefinitionDb> result = new ArrayList<WorkoutPlanDefinitionDb>();
            for (WorkoutPlanDefinitionDb plan : getDatabase().getWorkoutPlanDao().queryForAll()) {
                // AND needs every selected value in the plan, otherwise any one of them is enough
                boolean exercisesMatch = false;
                // An empty type list leaves exercisesMatch false, so the type test then cannot
                // select a plan.
                if (!filter.getExerciseTypes().isEmpty()) {
                    // Collects the exercise types of every workout in the plan, so each check
                    // below is a set lookup.
                    HashSet<WlwExerciseType> planTypes = new HashSet<WlwExerciseType>();
                    for (WorkoutDefinitionDb workout : plan.getWorkouts()) {
                        for (WorkoutExerciseDb exercise : workout.getWorkoutExercises()) {
                            planTypes.add(exercise.getExerciseType());
                        }
                    }
                    for (WlwExerciseType type : filter.getExerciseTypes()) {
                        boolean contains = planTypes.contains(type);
                        // Example with filter types {A, B} and a plan holding only A: AND finds A
                        // (true), then misses B, resets to false and stops; OR skips B and keeps
                        // the true from A.
                        if (filter.getType() == WorkoutsFilter.Type.AND) {
                            if (!contains) {
                                exercisesMatch = false;
                                break;
                            }
                        } else if (!contains) {
                            continue;
                        }
                        exercisesMatch = true;
                    }
                }

                boolean tagsMatch = false;
                // Tags use the same scheme as types, but compare plan tag names with the filter's
                // tag strings.
                if (!filter.tags.isEmpty()) {
                    HashSet<String> planTags = new HashSet<String>();
                    for (WorkoutPlanTagDb tag : plan.getTags()) {
                        planTags.add(tag.getName());
                    }
                    for (String tag : filter.tags) {
                        boolean contains = planTags.contains(tag);
                        if (filter.getType() == WorkoutsFilter.Type.AND) {
                            if (!contains) {
                                tagsMatch = false;
                                break;
                            }
                        } else if (!contains) {
                            continue;
                        }
                        tagsMatch = true;
                    }
                }

                // The two tests are always joined by OR, whatever the filter type. With AND, a
                // plan having all tags but none of the types is still kept. With both filter lists
                // empty, no plan is returned.
                if (exercisesMatch || tagsMatch) {
                    result.add(plan);
                }
            }
            return result;
        }
    }

    public static class LoadPlanDetailTask extends DataServiceTask<Long, WorkoutPlanDefinitionDb> {
        @Override
        public WorkoutPlanDefinitionDb execute(final Long planId) {
            // queryForId returns null for an unknown id, and the loop below then throws
            // NullPointerException.
            WorkoutPlanDefinitionDb plan = getDatabase().getWorkoutPlanDao().queryForId(planId);
            // getTime is called on each workout only for its effect; the value is discarded.
            for (WorkoutDefinitionDb wd : plan.getWorkouts()) {
                wd.getTime();
            }
            return plan;
        }
    }

    public static class SavePlanTask extends DataServiceTask<WorkoutPlanDefinitionDb, Boolean> {
        @Override
        public Boolean execute(final WorkoutPlanDefinitionDb plan) {
            // getTotalTime runs before the write and its value is discarded, so any change it
            // makes to the plan happens before createOrUpdate stores it.
            plan.getTotalTime();
            getDatabase().getWorkoutPlanDao().createOrUpdate(plan);
            // Returns true whenever createOrUpdate returns normally.
            return true;
        }
    }

    public static class LoadAllPlanTimesTask extends DataServiceTask<Placeholder, List<WorkoutPlanDefinitionDb>> {
        @Override
        public List<WorkoutPlanDefinitionDb> execute(final Placeholder nul) {
            List<WorkoutPlanDefinitionDb> result = getDatabase().getWorkoutPlanDao().queryForAll();
            for (WorkoutPlanDefinitionDb plan : result) {
                // Each plan has computeTime run on it before the list is returned; an empty table
                // gives an empty list.
                plan.computeTime();
            }
            return result;
        }
    }
}
