/*
 * Subclasses the reminder service without adding or changing any members.
 */
package com.drabedex.home.workouts.free.service;

import app.reminder.receiver.ReminderService;

public class FreeWorkoutService extends ReminderService {
}
