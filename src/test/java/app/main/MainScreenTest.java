/*
 * Robolectric tests of the main screen: which screen the splash opens, from the stored plans and
 * the launch count, and which screen each drawer item opens. screen() reads the numeric id from
 * the current fragment's FragmentId annotation, so every check compares numbers. setLaunches()
 * writes the launch counter into its preference file before the activity starts, so the start
 * reads the value the test chose.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.database2.AppDatabaseHelper;
import app.fragment.FragmentId;
import app.prefs2.RatingDialog;
import app.res.ids2.ViewIds;
import app.testing.MainScreen;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.free.MoPubBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The main screen: the splash picks the start screen, and the drawer's items open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static int screen(MoPubBaseActivity activity) {
        Fragment current = MainScreen.current(activity);
        FragmentId id = current.getClass().getAnnotation(FragmentId.class);
        // A fragment without the annotation gives -1, which matches no expected id.
        return id == null ? -1 : id.value();
    }

    static void setLaunches(long count) {
        // commit() writes synchronously, so the count is in place before MainScreen.start reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("abcd_2", Context.MODE_PRIVATE).edit().putLong("abcdef_1", count).commit();
    }

    @Test
    public void splashOpensGoalsWhenThereAreNoPlans() {
        // A count of 1 on the seeded database, which holds no user plans, must lead to screen 33.
        setLaunches(1);
        assertEquals(33, screen(MainScreen.start()));
    }

    @Test
    public void splashOpensMyPlansWhenAPlanExists() {
        MainScreen.freshDatabase();
        AppDatabaseHelper db = AppDatabaseHelper.getHelper(RuntimeEnvironment.getApplication());
        WorkoutPlanDefinitionDb preset = db.getWorkoutPlanDao().queryForAll().get(0);
        // Creates a user plan copied from the first preset, so the user's plan table is no longer
        // empty.
        db.getMyWorkoutPlanDao().create(new WorkoutPlanDb(preset));
        // Even on a rating-prompt launch, existing plans come first.
        setLaunches(6);
        // A count of 6 makes this the 7th launch, yet screen 21 opens, so stored plans take
        // precedence over the rating prompt.
        assertEquals(21, screen(MainScreen.start()));
    }

    @Test
    public void everySeventhLaunchShowsTheRatingPromptOverThePlanCatalogue() {
        // The main screen counts this launch as the 7th.
        setLaunches(6);
        MoPubBaseActivity activity = MainScreen.start();
        // Example: 6 is stored, the start counts this launch as the 7th, and screen 23 opens
        // first.
        assertEquals(23, screen(activity));
        activity.onBackPressed();
        MainScreen.settle();
        // Back from screen 23 reveals screen 17 beneath it.
        assertEquals(17, screen(activity));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // In Polish the drawer also holds the guides.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("a", "pl").commit();
        // A device with the Play Store's billing service, which the store (24) binds.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        ShadowPackageManager device = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        device.addServiceIfNotPresent(store);
        device.addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        MoPubBaseActivity activity = MainScreen.start();
        // Each pair is a drawer item id and the screen id it must open. The items are tapped in
        // order, so each one opens from the screen the previous item left.
        int[][] items = {
                {ViewIds.otng_osncog, 27}, {ViewIds.otng_mvjqmwfeu, 2}, {ViewIds.otng_uw_befeepd_ydrwmcrx, 21},
                {ViewIds.otng_umwd, 23}, {ViewIds.otng_acyssbts_xuy, 26}, {ViewIds.otng_ocyobc, 24}, {ViewIds.otng_asuoyfg, 32},
                {ViewIds.otng_emwjyig_iyqnh, 33}, {ViewIds.otng_izttdAcp, 0}, {ViewIds.otng_bpfmczntg_qre, 4}};
        for (int[] item : items) {
            MenuItem menuItem = tap(activity, item[0]);
            // The current fragment's class name is the failure message, so a wrong screen is named
            // in the report.
            assertEquals(MainScreen.current(activity).getClass().getName(), item[1], screen(activity));
            assertTrue(menuItem.isChecked());
        }
        // The last item asks for a rating instead of opening a screen.
        tap(activity, ViewIds.otng_zyydAdc);
        // Both the dialog's type and isShowing are checked, since the latest dialog could be an
        // older, dismissed one.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    static MenuItem tap(MoPubBaseActivity activity, int id) {
        MenuItem menuItem = activity.navigationView.getMenu().findItem(id);
        // An item hidden in the drawer fails the test here instead of being opened directly.
        assertTrue(menuItem.isVisible());
        MainScreen.openFromDrawer(activity, id);
        return menuItem;
    }
}
