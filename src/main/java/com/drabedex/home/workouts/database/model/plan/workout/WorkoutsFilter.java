package com.drabedex.home.workouts.database.model.plan.workout;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Criteria for selecting workouts. Both sets start empty, and matching defaults to any of the
 * options.
 */
public class WorkoutsFilter implements Serializable {
    public Set<WlwExerciseType> exerciseTypes = new HashSet<>();
    public Set<String>          tags          = new HashSet<>();
    public Type                 type          = Type.OR;

    public Set<WlwExerciseType> getExerciseTypes() {
        return exerciseTypes;
    }


    public Type getType() {
        return type;
    }

    /**
     * Describes whether filtered workout should contains all of WorkoutsFilter options or any of them.
     */
    public enum Type {
        AND, OR;
    }
}
