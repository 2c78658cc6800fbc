/*
 * Holds criteria for picking workouts by exercise type and tag, with matchType choosing AND or OR
 * and defaulting to OR.
 */
package com.drabedex.home.workouts.database.workout;

import com.drabedex.home.workouts.database.exercise.WlwExerciseType;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public final class WorkoutsFilter implements Serializable {
    public enum Type {
        AND,
        OR
    }

    public Set<WlwExerciseType> exerciseTypes = new HashSet<>();
    public Set<String> tags = new HashSet<>();
    public Type matchType = Type.OR;
}
