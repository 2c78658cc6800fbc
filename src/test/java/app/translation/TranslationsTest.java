/*
 * Runs the translations screen against the local server on port 8080. openTranslations clears the
 * recorded requests, starts the server and the main screen, drops the manager's cached list and
 * opens screen 4, then waits for the manager's executor and settles. One test sets a connected
 * Wi-Fi network and expects a request for the translations file, a one-row list and a view intent
 * for the row's page. The other keeps the default network and expects no request and the empty
 * view.
 */
package app.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.about.PresenterFragment;
import app.testing.MainScreen;

import com.drabedex.home.workouts.free.MoPubBaseActivity;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.LocalServer;

/**
 * The translations screen (4) loads its list with progress from the translations server,
 * and a tap opens that translation's page; on a slow connection the server is not asked and the
 * empty view shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationsTest {

    /**
     * Stops the server after every test, so the next test's start on port 8080 begins from a
     * stopped server.
     */
    @After
    public void stopServer() {
        LocalServer.stop();
    }

    @Test
    public void listLoadsFromServerAndTapOpensPage() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PresenterFragment screen = openTranslations();

        assertTrue(requested("/app_translation.data"));
        assertEquals(View.GONE, screen.views.emptyView.getVisibility());
        assertEquals(1, screen.views.translationList.getAdapter().getItemCount());
        screen.views.translationList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://translator.example/url", page.getDataString());
    }

    @Test
    public void slowConnectionShowsEmptyList() throws Exception {
        // Robolectric's default network is a slow mobile one (EDGE).
        PresenterFragment screen = openTranslations();

        assertFalse(requested("/app_translation.data"));
        assertEquals(View.VISIBLE, screen.views.emptyView.getVisibility());
        assertEquals(View.GONE, screen.views.translationList.getVisibility());
    }

    private static PresenterFragment openTranslations() throws Exception {
        LocalServer.requests.clear();
        LocalServer.start(8080);
        MoPubBaseActivity activity = MainScreen.start();
        // Clearing the cached list makes the screen load again instead of reusing an earlier
        // test's result.
        AppTranslationManager.instance.cachedTranslations = null;
        PresenterFragment screen = (PresenterFragment) MainScreen.open(activity, 4);
        // The manager loads on its single thread: a task queued after the load runs once it is done.
        CountDownLatch loaded = new CountDownLatch(1);
        AppTranslationManager.instance.executor.execute(loaded::countDown);
        // Blocks until the executor reaches the queued countDown. The settle that follows delivers
        // what the load posted to the main thread.
        loaded.await();
        MainScreen.settle();
        return screen;
    }

    private static boolean requested(String path) {
        // Scans the list while holding its monitor and returns true on the first request whose
        // path equals the given path exactly.
        synchronized (LocalServer.requests) {
            for (LocalServer.Request request : LocalServer.requests) {
                if (path.equals(request.path)) {
                    return true;
                }
            }
        }
        return false;
    }
}
