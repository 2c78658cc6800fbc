package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.guide.ui.GuideAdapter;
import app.res.ids2.ViewIds;
import app.resources.id;
import app.testing.MainScreen;
import app.testing.Served;
import app.ui.guide.BaseGuideFragment;
import app.ui.guide.ExerciseGuideFragment;
import app.ui.guide.WebGuideFragment;
import app.ui.guide.WorkoutGuideFragment;
import app.workout.definition.ExerciseDefinitionFragment;
import app.workout.definition.ExerciseTabsFragment;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.free.MoPubBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.LocalServer;

/**
 * The guide list (27), a drawer item in Polish, loads the guide info and content from the
 * server and opens a video guide (28) or a text guide (29).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pl")
public class GuideTest {

    @After
    public void stopServer() {
        Served.stop();
    }

    @Test
    public void listLoadsFromServerAndOpensGuides() throws Exception {
        Served.withItem("guide/hw/url", "entries", "{\"type\": \"TEXT\", \"language\": \"language\", \"image\": \"http://127.0.0.1:8080/link\"}");
        MoPubBaseActivity activity = MainScreen.start();
        LocalServer.start(8080);
        BaseGuideFragment list = (BaseGuideFragment) MainScreen.openFromDrawer(activity, ViewIds.otng_osncog);

        assertEquals(View.VISIBLE, list.views.list.getVisibility());
        assertEquals(3, list.views.list.getAdapter().getCount());

        // A text row reused for a guide without an image, while the earlier guide's image still
        // loads, keeps its image hidden.
        GuideAdapter adapter = (GuideAdapter) list.views.list.getAdapter();
        View row = list.views.list.getChildAt(0);
        adapter.getView(0, row, list.views.list);
        adapter.getView(2, row, list.views.list);
        for (int i = 0; i < 500 && adapter.cache.executor.getCompletedTaskCount() < adapter.cache.executor.getTaskCount(); i++)
            Thread.sleep(10);
        MainScreen.settle();
        assertEquals(View.GONE, row.findViewById(id.hw_textGuide_imgImage).getVisibility());

        list.onItemClick(list.views.list, null, 0, 0);
        MainScreen.settle();
        assertTrue(MainScreen.current(activity) instanceof WebGuideFragment);

        activity.getHelper().fragmentChanger.popFragment();
        MainScreen.settle();
        list = (BaseGuideFragment) MainScreen.current(activity);
        list.onItemClick(list.views.list, null, 1, 0);
        MainScreen.settle();
        assertTrue(MainScreen.current(activity) instanceof WorkoutGuideFragment);

        // Opened by number alone, as a fresh start reopens the last screen, a video or text guide
        // has no entry to show and goes back to the list.
        activity.getHelper().fragmentChanger.popFragment();
        MainScreen.settle();
        for (int screen : new int[]{28, 29}) {
            activity.getHelper().fragmentChanger.loadFragment(screen);
            MainScreen.settle();
            assertTrue(MainScreen.current(activity) instanceof BaseGuideFragment);
        }
    }

    /**
     * An exercise's guide (30) opens from its details' toolbar and lists that exercise's guides
     * (the plank's, code 20); back returns to the details, whose how-to tab still lists them.
     */
    @Test
    public void exerciseGuideOpensFromItsDetails() throws Exception {
        Served.withItem("guide/hw/exercises/20/url.data", "entries", "{\"type\": \"TEXT\", \"language\": \"language\"}");
        MoPubBaseActivity activity = MainScreen.start();
        LocalServer.start(8080);
        MainScreen.openFromDrawer(activity, ViewIds.otng_mvjqmwfeu);
        ExerciseDefinitionFragment details = (ExerciseDefinitionFragment) MainScreen.openExercise(activity, WlwExerciseType.EXERCISE_PLANK);
        details.toolbar.getMenu().performIdentifierAction(ViewIds.yawMcvs_dhseckcu_vuubmq, 0);
        MainScreen.settle();

        ExerciseGuideFragment guide = (ExerciseGuideFragment) MainScreen.current(activity);
        assertEquals(View.VISIBLE, guide.views.list.getVisibility());
        assertEquals(2, guide.views.list.getAdapter().getCount());

        activity.onBackPressed();
        MainScreen.settle();
        // The details come back from their saved state, with their tabs as a restored child.
        ExerciseTabsFragment tabs = (ExerciseTabsFragment) MainScreen.current(activity).getChildFragmentManager().getFragments().get(0);
        tabs.views.tabs.getTabAt(1).select();
        MainScreen.settle();
        BaseGuideFragment howTo = (BaseGuideFragment) tabs.getChildFragmentManager().getFragments().get(1);
        assertEquals(2, howTo.views.list.getAdapter().getCount());
    }
}
