/*
 * Dispatches reminder broadcasts by action. Time change and boot reschedule from now. A fired
 * reminder shows a notification with two snooze buttons and arms the next reminder, and a snooze
 * arms a single alarm some minutes later. Alarms go through ReminderAlarm, so the snooze alarm
 * takes the same request-code slot as the regular reminder. The releaseWakeLock flag decides
 * whether the wakeful intent is completed at the end.
 */
package app.reminder.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import app.helper.AppHelper;
import app.main.MainActivityBase;
import app.notification.NotificationHelper;
import app.reminder.alarm.ReminderAlarm;
import app.res.ids2.Drawable2;
import app.res.ids2.ResourceIds;

import com.drabedex.home.workouts.application.WlwApplication;
import com.crashlytics.android.Crashlytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReminderHandler
{
	public boolean releaseWakeLock = false;

	public ReminderHandler(boolean releaseLockWakeLockFromIntent)
	{
		releaseWakeLock = releaseLockWakeLockFromIntent;
	}

	/**
	 * The action is passed separately from the intent, but the guard checks the intent's own
	 * action.
	 */
	public void handleAction(String action, Intent intent, Context context)
	{
		if (intent == null || TextUtils.isEmpty(intent.getAction()))
		{
			// This early exit completes the wakeful intent whatever releaseWakeLock says.
			if (intent != null)
					WakefulBroadcastReceiver.completeWakefulIntent(intent);
			else
					Crashlytics.logException(new NullPointerException("Empty intent - can't completeWakefulIntent"));
			return;
		}
		if (Intent.ACTION_TIME_CHANGED.equals(action)
				|| Intent.ACTION_BOOT_COMPLETED.equals(action))
		{
			ReminderAlarm.scheduleIfEnabled(context, System.currentTimeMillis());
		}
		else if (WlwApplication.instance.localizer.reminderAction.equals(action))
		{
			// The notification is skipped while the main activity is resumed, but the next
			// reminder is still armed below.
			if (!MainActivityBase.resumed)
			{
				long planId = intent.getLongExtra("MY_WORKOUT_PLAN_ID", -1);
				String planName = intent.getExtras().getString(
						"MY_WORKOUT_PLAN_NAME", AppHelper.getString2(ResourceIds.jl_dcugscofTezd, context));

				NotificationManagerCompat notificationManager = NotificationManagerCompat
						.from(context);
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
						"cxhw_Reminder");

				Intent goToAppIntent = new Intent(context,
						WlwApplication.instance.localizer.activityClass);
				goToAppIntent.putExtra("MY_WORKOUT_PLAN_ID", planId);
				// Request codes 1026, 1027 and 1028 differ because both snooze intents share one
				// action and receiver class; with equal codes the 30-minute PendingIntent would
				// take over the 15-minute one's extras.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 1026, goToAppIntent, PendingIntent.FLAG_IMMUTABLE);
				builder.setContentTitle(planName);
				builder.setSmallIcon(Drawable2.yaw_lwrnesqntkyd_xc);
				builder.setContentIntent(pendingIntent);
				builder.setPriority(NotificationCompat.PRIORITY_HIGH);
				builder.setShowWhen(false);

				Intent snooze15MinutesIntent = new Intent(context,
						WlwApplication.instance.localizer.receiverClass);
				snooze15MinutesIntent.setAction("com.drabedex.home.workouts.ACTION_SNOOZE_REMINDER");
				snooze15MinutesIntent.putExtra("MY_WORKOUT_PLAN_ID", planId);
				snooze15MinutesIntent.putExtra("MY_WORKOUT_PLAN_NAME", planName);
				// The length is in minutes and is read back with getInt in the snooze branch.
				snooze15MinutesIntent.putExtra("SNOOZE_LENGTH", 15);
				PendingIntent pending15 = PendingIntent.getBroadcast(context, 1027,
						snooze15MinutesIntent, PendingIntent.FLAG_CANCEL_CURRENT |
								PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				builder.addAction(Drawable2.caadk_aqnmy_ie_dqiirgkyyhyb_cnysm_szmwxj_2, AppHelper.getString2(ResourceIds.jl_SlwmedRszipnut_15Mqlzsog, context), pending15);

				Intent snooze30MinutesIntent = new Intent(context,
						WlwApplication.instance.localizer.receiverClass);
				snooze30MinutesIntent.setAction("com.drabedex.home.workouts.ACTION_SNOOZE_REMINDER");
				snooze30MinutesIntent.putExtra("MY_WORKOUT_PLAN_ID", planId);
				snooze30MinutesIntent.putExtra("MY_WORKOUT_PLAN_NAME", planName);
				snooze30MinutesIntent.putExtra("SNOOZE_LENGTH", 30);
				PendingIntent pending30 = PendingIntent.getBroadcast(context, 1028,
						snooze30MinutesIntent, PendingIntent.FLAG_CANCEL_CURRENT |
								PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				builder.addAction(Drawable2.caadk_aqnmy_ie_dqiirgkyyhyb_cnysm_szmwxj_2, AppHelper.getString2(ResourceIds.jl_SlwmedRszipnut_30Mqlzsog, context), pending30);

				builder.setNumber(0);
				builder.setAutoCancel(true);
				// Ongoing keeps the notification from being swiped away, and auto-cancel removes
				// it once its content is tapped.
				builder.setOngoing(true);
				builder.setDefaults(Notification.DEFAULT_SOUND);

				// The fixed id 1024 means a new reminder replaces any reminder notification still
				// shown.
				notificationManager.notify(1024, builder.build());
			}

			// The next reminder is searched after this one's time; a missing extra gives 0, which
			// scheduleNextReminder raises to one second from now.
			long scheduleAfterTime = intent.getLongExtra("NOTIFICATION_TIME", 0);
			ReminderAlarm.scheduleIfEnabled(context, scheduleAfterTime);
		}
		else if ("com.drabedex.home.workouts.ACTION_SNOOZE_REMINDER".equals(action))
		{
			Bundle params = intent.getExtras();
			// All three extras are required. For example, a 15-minute snooze tapped at 10:00:00
			// arms the alarm for 10:15:00, because 15 × 60 × 1000 = 900000 ms.
			if (params.containsKey("MY_WORKOUT_PLAN_ID")
					&& params.containsKey("SNOOZE_LENGTH")
					&& params.containsKey("MY_WORKOUT_PLAN_NAME"))
			{
				AlarmManager alarmManager = (AlarmManager) context.getSystemService(
						Context.ALARM_SERVICE);

				Intent newReminderIntent = new Intent(context,
						WlwApplication.instance.localizer.receiverClass);
				newReminderIntent.setAction(
						WlwApplication.instance.localizer.reminderAction);
				newReminderIntent.putExtra("MY_WORKOUT_PLAN_ID",
						params.getLong("MY_WORKOUT_PLAN_ID"));

				// The cast to long happens before the multiplication, so minutes times 60000 is
				// computed in long arithmetic.
				long notificationTimeUtc = System.currentTimeMillis() + ((long) params.getInt(
						"SNOOZE_LENGTH") * 60 * 1000);
				newReminderIntent.putExtra("NOTIFICATION_TIME",
						notificationTimeUtc);

				newReminderIntent.putExtra("MY_WORKOUT_PLAN_NAME",
						params.getString(
								"MY_WORKOUT_PLAN_NAME", AppHelper.getString2(ResourceIds.jl_dcugscofTezd, context)));

				// ReminderAlarm's request code 1 replaces the regular next-reminder alarm; when
				// the snooze fires, the reminder branch above reschedules from the snooze time.
				PendingIntent pending = ReminderAlarm.createPendingIntent(newReminderIntent, context);
				SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss.SSS dd-MM-yyyy", Locale.getDefault());
				String message = "WLW reminder set to: " + fmt.format(new Date(notificationTimeUtc));
				AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,
						notificationTimeUtc, pending);
			}
			else
			{
				// Without the snooze extras it falls back to normal scheduling, and the default -1
				// is clamped to one second from now.
				ReminderAlarm.scheduleIfEnabled(context,
						params.getLong("NOTIFICATION_TIME", -1));
			}
			NotificationHelper.cancelNotification(context);
		}
		// ReminderReceiver passes false on its async path, where goAsync rather than a wakeful
		// service keeps the broadcast alive.
		if (releaseWakeLock)
			WakefulBroadcastReceiver.completeWakefulIntent(intent);
	}
}
