/*
 * Turns an incoming Firebase Cloud Messaging message that carries a notification payload into a
 * system notification; data-only messages produce nothing. Subclasses supply the activity to open,
 * the fallback title, the small icon and the channel. The message's data map is copied into the
 * launch intent's extras, so the opened activity can read them.
 */
package app.news.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public abstract class NewsMessagingService extends FirebaseMessagingService {

    /**
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        new StringBuilder().append("From: ").append(remoteMessage.getFrom()).toString();

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            new StringBuilder().append("Message Notification Body: ").append(remoteMessage.getNotification().getBody()).toString();

            Intent intent = new Intent(this, getActivityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            // With FLAG_ONE_SHOT the pending intent can be used only once, and FLAG_IMMUTABLE
            // keeps the extras exactly as they are set here.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            String appName = getAppName();
            // Uses the subclass's app name when the notification has no title or an empty one.
            String notificationTitle = !TextUtils.isEmpty(remoteMessage.getNotification().getTitle()) ? remoteMessage.getNotification().getTitle() : appName;
            String notificationText = remoteMessage.getNotification().getBody();
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getChannelId())
                    .setSmallIcon(getIconResId())
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationText)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The fixed notification id means each new notification replaces the one this service
            // posted before, rather than stacking next to it.
            notificationManager.notify(52312, notificationBuilder.build());
        }

    }

    /**
     * Activity launched when the user taps the notification.
     */
    public abstract Class<?> getActivityClass();

    public abstract String getAppName();

    /**
     * Drawable resource used as the notification's small icon.
     */
    public abstract int getIconResId();

    /**
     * Channel the notification is posted to.
     */
    public abstract String getChannelId();

}
