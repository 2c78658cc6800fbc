/*
 * Receives reminder broadcasts and passes them to ReminderHandler without blocking the main
 * thread. From Android M on it keeps the broadcast alive with goAsync, handles it in an AsyncTask
 * and finishes the pending result afterwards. On older versions it redirects the intent to
 * WorkoutIntentService as a wakeful service, which holds a wake lock until completeWakefulIntent
 * is called with that intent.
 */
package app.reminder.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.drabedex.home.workouts.service.WorkoutIntentService;

public abstract class ReminderReceiver extends WakefulBroadcastReceiver
{
	@Override
	public void onReceive(final Context context, final Intent intent)
	{
		if (intent == null || TextUtils.isEmpty(intent.getAction()))
			return;
		String startMessage = "Received action: " + intent.getAction();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			final PendingResult pendingResult = goAsync();
			new AsyncTask<Void, Void, Void>()
			{
				@Override
				protected Void doInBackground(Void... params)
				{
					String msg = "Start: handle action async: " + intent.getAction();

					// Passes false because no wakeful service was started on this path, so there
					// is no wake lock to complete.
					ReminderHandler handler = new ReminderHandler(false);
					handler.handleAction(intent.getAction(), intent, context);

					pendingResult.finish();

					msg = "End: handle action async: " + intent.getAction();

					return null;
				}
			}.execute();
		}
		else
		{
			intent.setClass(context, WorkoutIntentService.class);
			startWakefulService(context, intent);
		}
	}
}
