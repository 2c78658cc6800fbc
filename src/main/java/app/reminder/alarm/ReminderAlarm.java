/*
 * Finds the earliest upcoming reminder across all stored workout plans and arms one exact wake-up
 * alarm for it, or clears the alarm when no plan has one due. Every alarm goes through
 * createPendingIntent with request code 1 and the same receiver action, so arming a new reminder
 * replaces the previous one, and cancelReminder targets that same slot. scheduleIfEnabled and
 * ReminderTask only schedule when the "ac" preference is on, and it counts as on when unset.
 * scheduleAsync moves the database scan off the caller's thread.
 */
package app.reminder.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.AlarmManagerCompat;

import app.ads.WorkoutHelper;
import app.database2.AppDatabaseHelper;
import app.notification.NotificationHelper;
import app.security.CommonUtils;
import app.service.TaskService;
import app.workout.model.ScheduledPlan;

import com.drabedex.home.workouts.application.WlwApplication;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.crashlytics.android.Crashlytics;

public class ReminderAlarm
{
	/**
	 * Returns the epoch millis the alarm was set for, or -1 when no plan has a later reminder or
	 * any step throws; failures are logged, not rethrown.
	 */
	public static long scheduleNextReminder(Context context, long scheduleAfterTimeUtc)
	{
		long reminderTime = -1;
		try
		{
			AppDatabaseHelper db = AppDatabaseHelper.getHelper(context);

			// Clamps the lower bound to at least one second from now, so a past or zero input such
			// as 0 still yields only future reminders.
			long afterTime = Math.max(System.currentTimeMillis() + 1000, scheduleAfterTimeUtc);
			ScheduledPlan soonestReminder = null;
			for (WorkoutPlanDb myPlanDb : db.getMyWorkoutPlanDao().queryForAll())
			{
				ScheduledPlan ds = myPlanDb.getNextNotification(afterTime);
				if (ds != null)
				{
					// The strict comparison keeps the first plan found when two reminders share
					// the same time.
					if (soonestReminder == null)
						soonestReminder = ds;
					else if (ds.date.getTime() < soonestReminder.date.getTime())
						soonestReminder = ds;
				}
			}

			if (soonestReminder != null)
			{
				AlarmManager alarmManager = (AlarmManager) context.getSystemService(
						Context.ALARM_SERVICE);

				Intent intent = new Intent(context,
						WlwApplication.instance.localizer.receiverClass);
				intent.setAction(WlwApplication.instance.localizer.reminderAction);
				intent.putExtra("MY_WORKOUT_PLAN_ID",
						soonestReminder.plan.getId());
				intent.putExtra("MY_WORKOUT_PLAN_NAME",
						WorkoutHelper.getPlanDisplayName(WlwApplication.instance.localizer, soonestReminder.plan.getWorkoutPlan()));
				intent.putExtra("NOTIFICATION_TIME", soonestReminder.date.getTime());

				PendingIntent pending = createPendingIntent(intent, context);
				reminderTime = soonestReminder.date.getTime();

				String message = "WLW reminder set to: " + soonestReminder.date.toString();
				// Exact and allowed while idle, so the reminder fires at the chosen millisecond
				// even when the device is dozing.
				AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,
						reminderTime, pending);
			}
			else
			{
				// No plan has a future reminder, so any previously armed alarm and its
				// notification are cleared.
				cancelReminder(context);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Crashlytics.logException(e);
		}
		return reminderTime;
	}

	public static long scheduleIfEnabled(final Context context, long scheduleAfterTime)
	{
		boolean isConfAlarmEnabled = PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("ac", true);
		if (isConfAlarmEnabled)
		{
			return scheduleNextReminder(context, scheduleAfterTime);
		}
		else
		{
			cancelReminder(context);
			return -1;
		}
	}

	public static void scheduleAsync(final Context context)
	{
		long scheduleAfterTimeUtc = System.currentTimeMillis();
		// The application context lets the task outlive the caller without keeping the caller's
		// context alive.
		Runnable runnable = new ReminderTask(context.getApplicationContext(), scheduleAfterTimeUtc);
		// Queue the task until the task service is available
		TaskService taskService = TaskService.instance;
		// If the service has not started yet, the runnable waits in its static queue.
		if (taskService != null)
			taskService.runAsync(runnable, false);
		else
			TaskService.pendingRunnables.add(runnable);
	}

	public static PendingIntent createPendingIntent(Intent intent, Context context)
	{
		// FLAG_UPDATE_CURRENT keeps the existing PendingIntent for request code 1 and swaps in the
		// new extras; FLAG_CANCEL_CURRENT drops the old one and builds a fresh one.
		if (CommonUtils.isSamsungDevice() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}
		else
		{
			return PendingIntent
					.getBroadcast(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		}
	}

	/**
	 * Always returns -1, the same "no reminder" value that scheduleNextReminder uses.
	 */
	public static long cancelReminder(Context context)
	{
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		Intent intent = new Intent(context,
				WlwApplication.instance.localizer.receiverClass);
		intent.setAction(WlwApplication.instance.localizer.reminderAction);
		if (CommonUtils.isSamsungDevice() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// Instead of cancelling, move the alarm to the farthest possible time
			AlarmManager altMgr = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			// Long.MAX_VALUE with the same request code and intent replaces the armed alarm in its
			// slot rather than removing it.
			altMgr.set(AlarmManager.RTC_WAKEUP, Long.MAX_VALUE,
					createPendingIntent(intent, context));
		}
		else
		{
			// Matching uses request code 1 and an intent with the same action and receiver class;
			// extras are ignored in that match, so the plan-specific alarm is found.
			alarmManager
					.cancel(PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE));
		}
		NotificationHelper.cancelNotification(context);
		return -1;
	}
}
