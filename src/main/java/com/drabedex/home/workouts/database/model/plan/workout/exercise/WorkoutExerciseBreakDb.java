package com.drabedex.home.workouts.database.model.plan.workout.exercise;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class WorkoutExerciseBreakDb extends WorkoutExerciseDb {

    /**
     * A break is stored as one repetition whose time is the whole duration in milliseconds;
     * these are also its defaults, which reset returns to.
     */
    public WorkoutExerciseBreakDb(long durationInMillis) {
        mExerciseType = WlwExerciseType.BREAK;
        setRepetitions(1);
        setRepetitionsDefault(1);
        setRepetitionTimeInMillis(durationInMillis);
        setRepetitionTimeInMillisDefault(durationInMillis);
    }
}
