package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.guide.loader.GuideSource;
import app.task.TaskManager;
import app.testing.MainScreen;
import app.ui.guide.BaseGuideFragment;
import app.ui.guide.WebGuideFragment;
import app.ui.guide.WorkoutGuideFragment;

import com.drabedex.home.workouts.free.MoPubBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;

/**
 * Job 18: the guide list (27) loads the guide info and content from the server and opens a video
 * guide (28) or a text guide (29).
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @After
    public void stopServer() {
        LocalServer.stop();
    }

    @Test
    public void listLoadsFromServerAndOpensGuides() throws Exception {
        LocalServer.start(8080);
        MoPubBaseActivity activity = MainScreen.start();
        BaseGuideFragment list = (BaseGuideFragment) MainScreen.open(activity, 27);
        // The screen's own source names a host of its maker; the loader is handed the server's.
        GuideSource source = new GuideSource("http://127.0.0.1:8080/guide/hw/", GuideSource.LocationType.HTTP);
        ((TaskManager.PendingTask) list.loader).start(source);
        MainScreen.settle();

        assertEquals(View.VISIBLE, list.views.list.getVisibility());
        assertEquals(2, list.views.list.getAdapter().getCount());
        list.onItemClick(list.views.list, null, 0, 0);
        MainScreen.settle();
        assertTrue(MainScreen.current(activity) instanceof WorkoutGuideFragment);

        activity.getHelper().fragmentChanger.popFragment();
        MainScreen.settle();
        list = (BaseGuideFragment) MainScreen.current(activity);
        ((TaskManager.PendingTask) list.loader).start(source);
        MainScreen.settle();
        list.onItemClick(list.views.list, null, 1, 0);
        MainScreen.settle();
        assertTrue(MainScreen.current(activity) instanceof WebGuideFragment);
    }
}
