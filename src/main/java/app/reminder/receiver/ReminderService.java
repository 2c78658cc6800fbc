/*
 * Base for the app's music service, which can run in the foreground and is driven by intents.
 * onStartCommand optionally posts a silent ongoing notification and enters the foreground before
 * passing the intent to the inherited handleIntent. The static helpers update flags shared through
 * MusicServiceBase, then send play, pause or destroy actions to the concrete service class named
 * by the localizer, using the application context.
 */
package app.reminder.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.helper.AppHelper;
import app.res.ids2.Drawable2;
import app.res.ids2.ResourceIds;
import audio.stream.MusicServiceBase;
import audio.stream.StreamType;

import com.drabedex.home.workouts.application.WlwApplication;

public abstract class ReminderService extends MusicServiceBase
{
	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// A sticky restart may deliver a null intent, so the null check comes before the extra is
		// read; handleIntent still receives the intent as is.
		if (intent != null && intent.getBooleanExtra(
				"KEY_StartForeground", false))
		{
			NotificationCompat.Builder mBuilder =
					new NotificationCompat.Builder(this, "cxhw_WorkoutRunning");

			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
					new Intent(this,
							WlwApplication.instance.localizer.activityClass), PendingIntent.FLAG_IMMUTABLE);

			mBuilder.setContentTitle(AppHelper.getString2(ResourceIds.yaw_yxn_mkar, this));
			mBuilder.setContentText(AppHelper.getString2(ResourceIds.em_mzwsyAzd_arzbkrafgwlRtxbvni, this));
			mBuilder.setSmallIcon(Drawable2.yaw_lwrnesqntkyd_xc);
			mBuilder.setContentIntent(pendingIntent);
			mBuilder.setNumber(0);
			mBuilder.setAutoCancel(false);
			mBuilder.setOngoing(true);
			mBuilder.setSound(null);

			Notification notification = mBuilder.build();
			// Id 1025 keeps this notification apart from the reminder notification, which uses
			// 1024.
			startForeground(1025, notification);
		}
		handleIntent(intent);
		// After the system kills the service it is recreated and onStartCommand runs again,
		// possibly with a null intent.
		return START_STICKY;
	}

	public static void playSongResource(int songResId, Context context)
	{
		// The shared flags are updated before the intent is sent, so they already hold when the
		// service handles the play action.
		destroyRequested = false;
		keepAlive = true;
		playPending = true;

		Intent intent = new Intent(context,
				WlwApplication.instance.localizer.serviceClass);
		intent.setAction(
				"com.drabedex.home.workouts.ACTION_PLAYSONG");
		intent.putExtra("INTENT_SongResId", songResId);
		intent.putExtra("INTENT_SongVolume", -1);
		intent.putExtra("INTENT_StreamType", StreamType.STREAM_TYPE_MUSIC.value);

		context.getApplicationContext().startService(intent);
	}

	public static void playSongPath(String songPath, Context context)
	{
		destroyRequested = false;
		keepAlive = true;
		playPending = true;

		Intent intent = new Intent(context,
				WlwApplication.instance.localizer.serviceClass);
		intent.setAction(
				"com.drabedex.home.workouts.ACTION_PLAYSONG");
		intent.putExtra("INTENT_SongPath", songPath);
		intent.putExtra("INTENT_SongVolume", -1);
		intent.putExtra("INTENT_StreamType", StreamType.STREAM_TYPE_MUSIC.value);

		context.getApplicationContext().startService(intent);
	}

	public static void stopSafely(Context context)
	{
		if (context == null)
			return;

		// The destroy action goes out only while the service reports running, so a stopped service
		// is not started just to be destroyed.
		if (running)
		{
			Intent intent = new Intent(context,
					WlwApplication.instance.localizer.serviceClass);
			intent.setAction("com.drabedex.home.workouts.ACTION_DESTROY_SAFELY");
			context.getApplicationContext().startService(intent);
		}
	}

	public static void pauseSong(Context context)
	{
		if (context == null)
			return;
		destroyRequested = false;

		Intent intent = new Intent(context,
				WlwApplication.instance.localizer.serviceClass);
		intent.setAction("com.drabedex.home.workouts.ACTION_PAUSESONG");
		context.getApplicationContext().startService(intent);
	}
}
