/*
 * Subclasses the reminder receiver without adding or changing any members.
 */
package com.drabedex.home.workouts.free.service;

import app.reminder.receiver.ReminderReceiver;

public class FreeBaseService extends ReminderReceiver {
}
