package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.main.DrawerOpenHandler;
import app.poll.PollSender;
import app.prefs2.RatingDialog;
import app.testing.MainScreen;

import com.drabedex.home.workouts.free.MoPubBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.LocalServer;

/**
 * Job 24: a low rating turns the rating dialog into the poll; the answers are stored and the poll
 * is sent; the sender posts the answers as form entries.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @After
    public void stopServer() {
        LocalServer.stop();
    }

    @Test
    public void lowRatingStoresAnswersAndSendsPoll() {
        MoPubBaseActivity activity = MainScreen.start();
        new DrawerOpenHandler(activity).onActivated();
        MainScreen.settle();
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();

        dialog.ratingBar.setRating(2);
        dialog.rateAppButton.performClick();
        assertEquals(View.VISIBLE, dialog.pollView.getVisibility());
        dialog.pollView.answerViews[1].setChecked(true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("2", prefs.getString("YOUR_FORM_ID_1474847546", ""));
        assertEquals(dialog.pollQuestion.expectedAnswers[1], prefs.getString("YOUR_FORM_ID_1257442320", ""));

        // The poll's form address is the code's own; its send is caught before it leaves.
        List<Runnable> sends = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(sends::add);
        dialog.sendPollButton.performClick();
        assertEquals(1, sends.size());
        assertFalse(dialog.isShowing());
        assertTrue(RatingDialog.isNeverShown(activity));
    }

    @Test
    public void senderPostsEntriesToTheForm() throws Exception {
        LocalServer.start(8080);
        PollSender sender = new PollSender("form");
        sender.addEntry("1", "a b");
        sender.addEntry("2", "c");
        sender.showProgress = false;
        sender.new PollSendTask(RuntimeEnvironment.getApplication()).execute("http://127.0.0.1:8080/form/formResponse").get();
        LocalServer.Request request = LocalServer.requests.get(LocalServer.requests.size() - 1);
        assertEquals("/form/formResponse", request.path);
        assertEquals("entry.1=a+b&entry.2=c", request.body);
    }
}
