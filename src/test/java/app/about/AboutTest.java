/*
 * Robolectric tests that start the main screen through MainScreen, open screens by number, and
 * call MainScreen.settle between steps. Cases that need the network start LocalServer and then
 * poll with up to 50 settles for the result to appear, since loading is asynchronous. Served is
 * stopped after each test.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import app.forum.ForumFragment;
import app.selrelin.ui.MoreAppsFragment;
import app.testing.MainScreen;
import app.testing.Served;
import app.workout.dialog.TitledDialogFragment;

import com.drabedex.home.workouts.free.MoPubBaseActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;

/**
 * About (0) opens its licence and the community page (32) its address, more apps (23)
 * lists the server's apps, and a newer version on the server raises the update dialog at start and
 * its download.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @After
    public void stopServer() {
        Served.stop();
    }

    @Test
    public void aboutOpensLicenceAndCommunityPage() {
        MoPubBaseActivity activity = MainScreen.start();
        AboutFragment about = (AboutFragment) MainScreen.open(activity, 0);
        // Settle comes before the lookup so the fragment tagged "c" shown by the click can be
        // found.
        about.licensePref.outerContainer.performClick();
        MainScreen.settle();
        assertNotNull(about.getFragmentManager().findFragmentByTag("c"));

        ForumFragment forum = (ForumFragment) MainScreen.open(activity, 32);
        // The web view's last loaded URL must be the forum fragment's own URL.
        assertEquals(forum.getUrl(), shadowOf(forum.views.webView).getLastLoadedUrl());
    }

    @Test
    public void moreAppsListsTheServersApps() throws Exception {
        Served.withItem("moreapps/info.json", "apps", "{\"id\": \"added\"}");
        MoPubBaseActivity activity = MainScreen.start();
        // The server starts after the activity but before the screen that fetches the list.
        LocalServer.start(8080);
        MoreAppsFragment apps = (MoreAppsFragment) MainScreen.open(activity, 23);
        // Up to 50 settles for the adapter to be set; if it never is, the assertion below fails on
        // a null adapter.
        for (int i = 0; i < 50 && apps.recyclerView.getAdapter() == null; i++)
            MainScreen.settle();
        // The served group and its two apps.
        assertEquals(3, apps.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void newerVersionOnServerRaisesUpdateDialog() throws Exception {
        // Here the server starts before the activity, since the version check runs at start.
        LocalServer.start(8080);
        MoPubBaseActivity activity = MainScreen.start();
        Fragment dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            MainScreen.settle();
            dialog = activity.getSupportFragmentManager().findFragmentByTag("ac");
        }
        assertNotNull(dialog);
        // Confirms that the server's version file was actually requested.
        assertTrue(LocalServer.requests.stream().anyMatch(r -> r.path.equals("/appversion.txt")));

        // Download fetches the version's link; a file that isn't an archive signed as this app
        // is not handed to the installer.
        ((TitledDialogFragment) dialog).dialogBuilder.views.positiveButton.performClick();
        // The loop waits for the download file to appear, and one more settle follows so work
        // after its creation can run before its size is checked.
        File apk = new File(Environment.getExternalStorageDirectory(), "download/link");
        for (int i = 0; i < 50 && !apk.isFile(); i++)
            MainScreen.settle();
        MainScreen.settle();
        assertTrue(apk.length() > 0);
        Intent started;
        // Drains every started activity intent; none may carry the package-archive MIME type,
        // which would mean an install was launched.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null)
            assertNotEquals("application/vnd.android.package-archive", started.getType());
    }
}
