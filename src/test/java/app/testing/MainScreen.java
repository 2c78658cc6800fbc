/*
 * Shared test setup that starts the main activity on a fresh database and then navigates it. Each
 * start finishes the previous test's activity, clears static database state through freshDatabase,
 * marks the EULA accepted in preferences and builds the activity. The navigation helpers (open,
 * openFromDrawer, openExercise) act on that activity and return current's fragment. Every step
 * ends in settle, which alternates idling the main looper with checks of the task service's
 * running set until both have been quiet three times in a row.
 */
package app.testing;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;
import app.database2.AppDatabaseHelper;
import app.exercise.list.ExerciseListFragment;
import app.main.MainActivityBase;
import app.service.TaskService;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * Test support: the main screen as the launcher opens it once the EULA is accepted, and a way to
 * let the data service's thread and the main looper settle.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /**
     * Drops the database helpers that static fields keep from an earlier test, so this test's
     * application opens (and seeds) its own database; an earlier test's main activity no longer
     * counts as resumed (the reminder posts no notification while it is).
     */
    public static void freshDatabase() {
        MainActivityBase.resumed = false;
        OpenHelperManager.setHelper(null);
        AppDatabaseHelper.helper = null;
        DatabaseHelper.instance = null;
        DaoManager.clearCache();
        // ORMLite counts nested transactions per thread, and Robolectric's main thread outlives a
        // test: a count left by an earlier test would keep this test's batch writes uncommitted.
        try {
            // The thread-local is not public, so it is reached by reflection. If the field is
            // renamed, this throws a RuntimeException instead of silently leaving the old count in
            // place.
            Field level = TransactionManager.class.getDeclaredField("transactionLevelThreadLocal");
            level.setAccessible(true);
            ((ThreadLocal<?>) level.get(null)).remove();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the main activity with the EULA accepted and waits for the splash to open a screen. */
    public static MoPubBaseActivity start() {
        return start(null);
    }

    /** The main screen an earlier test started: its voice-file tasks poll while it is not finishing. */
    private static MoPubBaseActivity last;

    /** The same, with the intent the launcher hands on (as from a notification's tap). */
    public static MoPubBaseActivity start(android.content.Intent intent) {
        if (last != null)
            last.finish();
        freshDatabase();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher reads boolean b from its "launcher" preferences. commit writes it
        // synchronously, so the activity built next already sees it set.
        app.getSharedPreferences("launcher", Context.MODE_PRIVATE).edit().putBoolean("b", true).commit();
        MoPubBaseActivity activity = Robolectric.buildActivity(MoPubBaseActivity.class, intent).setup().visible().get();
        last = activity;
        settle();
        return activity;
    }

    /** Opens screen {@code id} through the activity's fragment changer and returns it. */
    public static Fragment open(MoPubBaseActivity activity, int id) {
        activity.getHelper().fragmentChanger.loadFragment(id);
        settle();
        return current(activity);
    }

    /** Taps drawer item {@code itemId} as the user does and returns the screen it opens. */
    public static Fragment openFromDrawer(MoPubBaseActivity activity, int itemId) {
        activity.drawerLayout.openDrawer(activity.navigationView, false);
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        // The item's screen opens once the drawer has closed; the close is finished at once.
        activity.drawerLayout.closeDrawer(activity.navigationView, false);
        settle();
        return current(activity);
    }

    /** Taps the exercise's row in the exercise list that shows and returns its details screen. */
    public static Fragment openExercise(MoPubBaseActivity activity, WlwExerciseType type) {
        ExerciseListFragment list = (ExerciseListFragment) current(activity);
        // The loop runs until a row's type matches, with no bound, so the type must be in the
        // shown list.
        int row = 0;
        while (list.adapter.exercises.get(row).getExerciseType() != type) {
            row++;
        }
        RecyclerView view = list.recyclerView;
        view.scrollToPosition(row);
        // The list is measured and laid out by hand at 1000 by 2000 pixels, so the scrolled-to row
        // is bound and findViewHolderForAdapterPosition returns a holder instead of null.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        view.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle();
        return current(activity);
    }

    public static Fragment current(MoPubBaseActivity activity) {
        return activity.getHelper().fragmentChanger.getCurrentFragment();
    }

    /** Runs the main looper and waits for the data service's tasks, until both stay idle. */
    public static void settle() {
        // quiet counts consecutive rounds in which the service was idle, and resets to 0 whenever
        // a task is running. With 10 ms sleeps, settle waits at least three rounds. It gives up
        // after 300 rounds, about three seconds of sleeping, even if work is still going.
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 3; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            quiet = serviceIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle runs whatever the final service work posted to the main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean serviceIdle() {
        TaskService service = TaskService.instance;
        // A service that has not been created counts as idle, so settle also works before the
        // service starts.
        if (service == null) {
            return true;
        }
        synchronized (service.running) {
            return service.running.isEmpty();
        }
    }
}
