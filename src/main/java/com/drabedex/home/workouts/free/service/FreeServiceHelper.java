/*
 * Subclasses the reminder notification config without adding or changing any members.
 */
package com.drabedex.home.workouts.free.service;

import app.reminder.receiver.ReminderNotificationConfig;

public class FreeServiceHelper extends ReminderNotificationConfig {
}
