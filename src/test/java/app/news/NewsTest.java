/*
 * Runs two Robolectric tests of messages reaching the user. The first registers one news item with
 * Served, starts LocalServer on port 8080 and then the main screen, and polls until the dialog
 * tagged "z" appears and the "cxnews" preferences record the item. The second calls the messaging
 * service's onMessageReceived directly, reads the notification it posts, and replays the extras of
 * the notification's tap intent into a new main screen. stopServer runs after every test,
 * including a failing one.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.testing.MainScreen;
import app.testing.Served;

import com.drabedex.home.workouts.free.AdsConsentActivity;
import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.drabedex.home.workouts.free.service.FreeServiceHelper;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;

/**
 * The news the main screen fetches from the server at start is shown, and a push message
 * becomes a notification whose tap opens the main screen with the message's data acted on.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @After
    public void stopServer() {
        Served.stop();
    }

    @Test
    public void serversNewsIsShownAtStart() throws Exception {
        // The final assertion reads the key "st_7", which matches this item's id of 7.
        Served.withItem("news/news_v2.txt", null, "{\"id\": 7, \"type\": 0, \"sdkversion\": 2, \"title\": \"title\", \"message\": \"message\"}");
        // The server must be running before MainScreen.start, because the news is fetched during
        // start-up.
        LocalServer.start(8080);
        MoPubBaseActivity activity = MainScreen.start();
        Fragment dialog = null;
        // The fetch is asynchronous, so the loop settles the main looper up to 50 times and stops
        // once the dialog exists. If the dialog never appears, it stays null and assertNotNull
        // fails instead of the test hanging.
        for (int i = 0; i < 50 && dialog == null; i++) {
            MainScreen.settle();
            dialog = activity.getSupportFragmentManager().findFragmentByTag("z");
        }
        assertNotNull(dialog);
        // getInt defaults to 0, so this passes only if the app stored exactly 1 for the item.
        assertEquals(1, activity.getSharedPreferences("cxnews", 0).getInt("st_7", 0));
    }

    @Test
    public void pushMessageOpensItsTarget() {
        FreeServiceHelper service = Robolectric.setupService(FreeServiceHelper.class);
        // The data map carries "show_message" with "hello", which is the data the tapped
        // notification later hands to the main screen.
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("show_message", "hello"),
                new RemoteMessage.Notification("title", "body")));
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id and channel checked here are the ones the service posts under. A notification
        // posted under any other id reads back as null.
        Notification notification = shadowOf(nm).getNotification(52312);
        assertNotNull(notification);
        assertEquals("cxhw", notification.getChannelId());

        // getSavedIntent returns the intent wrapped in the PendingIntent without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AdsConsentActivity.class.getName(), tap.getComponent().getClassName());
        // Only the extras are copied into a plain intent, so the main screen receives the same
        // data the launcher would pass on.
        MoPubBaseActivity activity = MainScreen.start(new Intent().putExtras(tap));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ah"));
    }
}
