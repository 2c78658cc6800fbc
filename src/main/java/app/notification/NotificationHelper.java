/*
 * Cancels the notification posted under id 1024 with no tag; nothing happens if none is showing.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {

	public static void cancelNotification(Context context) {
		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
		notificationManager.cancel(1024);
	}

}
