/*
 * One Robolectric flow: activating a DrawerOpenHandler shows the rating dialog, a rating of 2
 * switches it to the poll, checking answer 1 writes preferences through PollMultipleSelectionView,
 * and sending posts to LocalServer, whose recorded requests the test reads back.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.main.DrawerOpenHandler;
import app.prefs2.RatingDialog;
import app.testing.MainScreen;

import com.drabedex.home.workouts.free.MoPubBaseActivity;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;

/**
 * A low rating turns the rating dialog into the poll; the answers are stored and posted
 * to the server as form entries.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @After
    public void stopServer() {
        LocalServer.stop();
    }

    @Test
    public void lowRatingStoresAnswersAndSendsPoll() throws Exception {
        MoPubBaseActivity activity = MainScreen.start();
        LocalServer.start(8080);
        // onActivated on a new DrawerOpenHandler raises the rating dialog; settle lets it show
        // before getLatestDialog.
        new DrawerOpenHandler(activity).onActivated();
        MainScreen.settle();
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();

        dialog.ratingBar.setRating(2);
        dialog.rateAppButton.performClick();
        assertEquals(View.VISIBLE, dialog.pollView.getVisibility());
        dialog.pollView.answerViews[1].setChecked(true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The rating is stored as a string under one key and the checked answer under another;
        // with one box checked the value has no '#'.
        assertEquals("2", prefs.getString("YOUR_FORM_ID_1474847546", ""));
        String answer = dialog.pollQuestion.expectedAnswers[1];
        assertEquals(answer, prefs.getString("YOUR_FORM_ID_1257442320", ""));

        // Earlier requests are cleared so the search below sees only what sending produced.
        LocalServer.requests.clear();
        dialog.sendPollButton.performClick();
        // Sending closes the dialog and marks it never to be shown again.
        assertFalse(dialog.isShowing());
        assertTrue(RatingDialog.isNeverShown(activity));
        LocalServer.Request request = null;
        for (int i = 0; i < 50 && request == null; i++) {
            MainScreen.settle();
            request = LocalServer.requests.stream().filter(r -> r.method.equals("POST")).findFirst().orElse(null);
        }
        // The posted entry numbers are the numbers after the form id in the preference keys, so
        // each stored key becomes entry.<number> in the body.
        assertEquals("/forms/d/YOUR_FORM_ID/formResponse", request.path);
        // The answers, then the poll's extra results (language, device).
        assertTrue(request.body.startsWith("entry.1257442320=" + URLEncoder.encode(answer, "UTF-8") + "&entry.1474847546=2&"));
    }
}
