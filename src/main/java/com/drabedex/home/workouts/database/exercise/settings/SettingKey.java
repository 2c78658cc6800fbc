/*
 * Retained at runtime and allowed only on fields, so BaseExerciseSettings can read key() by
 * reflection.
 */
package com.drabedex.home.workouts.database.exercise.settings;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a BaseExerciseSettings as the setting stored under key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SettingKey
{
	String key();
}
