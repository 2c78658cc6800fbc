/*
 * Runnable that checks the "ac" preference again when it runs, then either schedules the next
 * reminder after triggerTime or cancels it; scheduleAsync hands it to the task service.
 */
package app.reminder.alarm;

import android.content.Context;
import android.preference.PreferenceManager;

public final class ReminderTask implements Runnable
{
	public final Context context;
	public final long triggerTime;

	public ReminderTask(Context context, long triggerTime)
	{
		this.context = context;
		this.triggerTime = triggerTime;
	}

	@Override
	public void run()
	{
		boolean isConfAlarmEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ac", true);
		if (isConfAlarmEnabled)
			ReminderAlarm.scheduleNextReminder(context, triggerTime);
		else
			ReminderAlarm.cancelReminder(context);
	}
}
