/*
 * Drives the plan screens through the real UI under Robolectric, then checks the database and the
 * AlarmManager shadow. MainScreen opens numbered screens. list gives a list a fixed 1080x4000
 * layout so its rows exist as children, and click taps a row. save picks the save item from the
 * options menu. Alarm scheduling after a save runs on TaskService's executor, so every save that
 * schedules alarms is followed by waitForScheduler before any alarm is read. startPlan combines
 * these steps to store a catalogue plan unchanged.
 */
package app.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.WorkoutHelper;
import app.database2.AppDatabaseHelper;
import app.plan.reminder.PlanLookup;
import app.plan.reminder.ReminderOnlyFragment;
import app.res.ids.Id;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.service.TaskService;
import app.testing.MainScreen;
import app.workout.plan.list.WorkoutPlanFragment;
import app.workout.plan.list.WorkoutPlanListFragment;
import app.workout.screens.WorkoutsListFragment;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutReminderDb;
import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.drabedex.preference.ConditionalTimePreference;
import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Goals, the plan catalogue, starting a plan with its reminders, my plans.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startPlanFromCatalogueWithTwoReminderDays() throws Exception {
        MoPubBaseActivity activity = MainScreen.start();
        Fragment goals = MainScreen.open(activity, 33);
        // The first goal opens the catalogue for that goal.
        click(list(goals), 0);
        Fragment catalogue = MainScreen.current(activity);
        // This is fully qualified because a different WorkoutsListFragment class is imported from
        // app.workout.screens.
        assertTrue(catalogue instanceof app.workout.goals.color.WorkoutsListFragment);
        click(list(catalogue), 0);
        Fragment workouts = MainScreen.current(activity);
        assertTrue(workouts instanceof WorkoutsListFragment);
        // The definition id is kept so the plan stored later can be checked against the catalogue
        // entry it came from.
        long definitionId = ((WorkoutsListFragment) workouts).workoutPlan.getId();
        Toolbar toolbar = workouts.getView().findViewById(ViewIds.workoutsToolbar);
        // performIdentifierAction fires the edit item without opening the toolbar's overflow menu.
        toolbar.getMenu().performIdentifierAction(ViewIds.editPlanMenuItem, 0);
        MainScreen.settle();
        Fragment lookup = MainScreen.current(activity);
        assertTrue(lookup instanceof PlanLookup);

        // Every week day starts enabled: leave on the days two and four days from today.
        Calendar in2 = Calendar.getInstance();
        // Only DAY_OF_WEEK is used from these. For example, on a Wednesday (4), in2 is Friday (6)
        // and in4 is Sunday (1). Because they are two and four days apart, the two weekdays always
        // differ.
        in2.add(Calendar.DAY_OF_YEAR, 2);
        Calendar in4 = Calendar.getInstance();
        in4.add(Calendar.DAY_OF_YEAR, 4);
        ViewGroup days = lookup.getView().findViewById(ViewIds.csdMwWmwjyigPnkd_leqiDydr);
        // Row i of the days container stands for weekDays[i], and the toggle loop below relies on
        // that order.
        int[] weekDays = WorkoutReminderDb.getWeekDays();
        // All seven days are laid out, one under another, and the screen scrolls Sunday's, the
        // last, wholly into view above the banner, as a user's swipe would.
        View sunday = days.getChildAt(weekDays.length - 1);
        // A width above 0 shows the row was really laid out, which depends on the screen
        // qualifiers in @Config.
        assertTrue(sunday.getWidth() > 0);
        // Passing immediate as true scrolls without animation, so a single settle is enough.
        sunday.requestRectangleOnScreen(new Rect(0, 0, sunday.getWidth(), sunday.getHeight()), true);
        MainScreen.settle();
        Rect row = new Rect();
        Rect shown = new Rect();
        activity.findViewById(ViewIds.opiz_tydDohninc).getGlobalVisibleRect(shown);
        assertTrue(sunday.getGlobalVisibleRect(row));
        // Equal heights mean the row is not clipped at the top or bottom.
        assertEquals(sunday.getHeight(), row.height());
        assertTrue(shown.contains(row));
        for (int i = 0; i < weekDays.length; i++) {
            // Each toggle click turns off a day that starts enabled. With the Wednesday example,
            // five days are switched off and only Friday and Sunday stay on.
            if (weekDays[i] != in2.get(Calendar.DAY_OF_WEEK) && weekDays[i] != in4.get(Calendar.DAY_OF_WEEK)) {
                ConditionalTimePreference day = days.getChildAt(i).findViewById(ViewIds.ednpgbgtmkzTiooPttfqpmlhd);
                day.toggle.performClick();
            }
        }
        save(activity);
        // Without this wait, peekNextScheduledAlarm below could run before the save has scheduled
        // anything.
        waitForScheduler();

        assertTrue(MainScreen.current(activity) instanceof WorkoutPlanFragment);
        List<WorkoutPlanDb> plans = AppDatabaseHelper.getHelper(activity).getMyWorkoutPlanDao().queryForAll();
        // Exactly one row shows the save created one plan and did not duplicate it.
        assertEquals(1, plans.size());
        WorkoutPlanDb plan = plans.get(0);
        assertEquals(definitionId, plan.getWorkoutPlan().getId());
        assertEquals(30, plan.getWorkoutDays());
        assertEquals(30, plan.getWorkouts().size());
        assertTrue(plan.isReminderEnabled());
        List<Long> enabled = new ArrayList<>();
        for (WorkoutReminderDb reminder : plan.getReminders())
            if (reminder.isEnabled())
                enabled.add(reminder.getDay());
        assertEquals(2, enabled.size());
        assertTrue(enabled.contains((long) in2.get(Calendar.DAY_OF_WEEK)));
        assertTrue(enabled.contains((long) in4.get(Calendar.DAY_OF_WEEK)));

        // The next alarm is set for 18:00 two days from today, for this plan.
        in2.set(Calendar.HOUR_OF_DAY, 18);
        in2.set(Calendar.MINUTE, 0);
        in2.set(Calendar.SECOND, 0);
        in2.set(Calendar.MILLISECOND, 0);
        // peekNextScheduledAlarm returns the earliest alarm. Since in2 falls before in4, that
        // alarm must be the in2 day at 18:00.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(activity).peekNextScheduledAlarm();
        long offset = alarm.getTriggerAtMs() - in2.getTimeInMillis();
        // in2 is zeroed to the second, so an alarm set for exactly 18:00:00.000 gives an offset of
        // 0. The one-second window only tolerates sub-second differences.
        assertTrue(offset >= 0 && offset < 1000);
        // The -1 default makes a missing extra fail the comparison, since a stored plan's id is
        // not -1.
        assertEquals(plan.getId(), shadowOf(alarm.operation).getSavedIntent().getLongExtra("MY_WORKOUT_PLAN_ID", -1));
    }

    @Test
    public void myPlansShowProgressTickADaySetRemindersAndDelete() throws Exception {
        MoPubBaseActivity activity = MainScreen.start();
        startPlan(activity, "30 Day Push-Up Challenge");
        AppDatabaseHelper db = AppDatabaseHelper.getHelper(activity);

        Fragment myPlans = MainScreen.open(activity, 21);
        ListView rows = list(myPlans);
        assertEquals(1, rows.getAdapter().getCount());
        // A new plan with nothing done shows 0 on its row's arc.
        assertEquals(0, ((ArcProgress) rows.getChildAt(0).findViewById(ViewIds.tdwWmzittd_crqqhghs)).getProgress());

        click(rows, 0);
        Fragment planScreen = MainScreen.current(activity);
        assertTrue(planScreen instanceof WorkoutPlanFragment);
        ListView days = list(planScreen);
        assertEquals(30, days.getAdapter().getCount());
        // This ticks the first day as done, and the save below stores the change.
        days.getChildAt(0).findViewById(ViewIds.onCgpzcssWcekqejDpy_CwkukohrdCruezbav).performClick();
        save(activity);
        WorkoutPlanDb stored = db.getMyWorkoutPlanDao().queryForAll().get(0);
        assertEquals(1, stored.getCompletedWorkouts());
        // One of 30 days is 100 / 30 = 3.33 percent, which gives 3 whether it is rounded down or
        // to the nearest whole number.
        assertEquals(3, ((ArcProgress) planScreen.getView().findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_emwjyigPtywttseBip)).getProgress());

        // The plan's reminder settings (34): Monday off, saved, back on the plan.
        planScreen.getView().findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_jrsRoavnfoh).performClick();
        MainScreen.settle();
        Fragment reminders = MainScreen.current(activity);
        assertTrue(reminders instanceof ReminderOnlyFragment);
        ViewGroup weekDays = reminders.getView().findViewById(ViewIds.csdMwWmwjyigPnkd_leqiDydr);
        ((ConditionalTimePreference) weekDays.getChildAt(0).findViewById(ViewIds.ednpgbgtmkzTiooPttfqpmlhd)).toggle.performClick();
        save(activity);
        assertTrue(MainScreen.current(activity) instanceof WorkoutPlanFragment);
        for (WorkoutReminderDb reminder : db.getMyWorkoutReminderDao().queryForAll())
            assertEquals(reminder.getDay() != Calendar.MONDAY, reminder.isEnabled());
        // Reopening the screen rebuilds the rows from storage, which proves the progress of 3 was
        // saved and not just drawn.
        myPlans = MainScreen.open(activity, 21);
        rows = list(myPlans);
        assertEquals(3, ((ArcProgress) rows.getChildAt(0).findViewById(ViewIds.tdwWmzittd_crqqhghs)).getProgress());

        // Delete: the row's action asks first; the positive answer deletes the plan and its days.
        rows.getChildAt(0).findViewById(ViewIds.tdwWmzittd_yaaDunttq).performClick();
        MainScreen.settle();
        // The positive button of the latest dialog is the confirming answer. Deletion happens only
        // after it is pressed.
        ShadowDialog.getLatestDialog().findViewById(Id.drabedexDialog_btnPositive).performClick();
        MainScreen.settle();
        assertEquals(0, db.getMyWorkoutPlanDao().countOf());
        // The plan's workout rows must be gone too, not only the plan row.
        assertEquals(0, db.getMyWorkoutDao().countOf());
        assertEquals(View.VISIBLE, myPlans.getView().findViewById(ViewIds.empty_view).getVisibility());
        assertEquals(0, ((WorkoutPlanListFragment) myPlans).adapter.getCount());
    }

    @Test
    public void lockedProWorkoutStaysLocked() throws Exception {
        MoPubBaseActivity activity = MainScreen.start();
        startPlan(activity, "Full Body Workout");
        Fragment planScreen = MainScreen.current(activity);
        ListView days = list(planScreen);
        WorkoutPlanFragment fragment = (WorkoutPlanFragment) planScreen;
        // Row 1 is the first row with a pro workout. Its id is used to check that no unlock
        // cooldown is recorded for it.
        int proWorkoutId = fragment.adapter.getItem(1).getWorkout().getId();
        assertTrue(fragment.adapter.getItem(1).getWorkout().isProWorkout());

        // Tapping twice shows that the failed first attempt leaves the workout locked, so the
        // second tap gets the offer again.
        for (int attempt = 0; attempt < 2; attempt++) {
            click(days, 1);
            // Not bought: the unlock offer shows instead of the player.
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("al") != null);
            assertTrue(MainScreen.current(activity) instanceof WorkoutPlanFragment);
            // Asking for the rewarded video: the ad stand-in has no fill.
            ShadowDialog.getLatestDialog().findViewById(Id.drabedexDialog_btnPositive).performClick();
            MainScreen.settle();
            assertEquals(activity.getString(ResourceIds.yaw_FigqdnLbafsdiVipcwAi), ShadowToast.getTextOfLatestToast());
            assertTrue(MainScreen.current(activity) instanceof WorkoutPlanFragment);
            // isWithinCooldown staying false means the failed video did not grant a temporary
            // unlock.
            assertFalse(WorkoutHelper.isWithinCooldown(proWorkoutId, activity));
        }
        // After the last failed attempt, the offer fragment has been removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("al"));
    }

    /** Opens screen 35 for the named catalogue plan and saves it as it comes, which opens 22. */
    static void startPlan(MoPubBaseActivity activity, String name) throws Exception {
        // queryForEq matches the exact name, and get(0) throws IndexOutOfBoundsException if no
        // catalogue plan has that name.
        long definitionId = AppDatabaseHelper.getHelper(activity).getWorkoutPlanDao().queryForEq("name", name).get(0).getId();
        ((BaseFragmentChanger.Launcher) activity.getHelper().fragmentChanger.createLauncher(PlanLookup.class)).show(definitionId);
        MainScreen.settle();
        // The plan is saved as PlanLookup first shows it, with its default reminder days.
        save(activity);
        waitForScheduler();
    }

    /** Chooses the save item that ExitConfirmFragment puts in the options menu. */
    static void save(MoPubBaseActivity activity) {
        // The shadow's options menu holds the items the current fragments added.
        Menu menu = shadowOf(activity).getOptionsMenu();
        String save = activity.getString(ResourceIds.em_nsbrtm_gnvg);
        for (int i = 0; i < menu.size(); i++)
            if (save.contentEquals(menu.getItem(i).getTitle()))
                ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
        MainScreen.settle();
    }

    /** Waits for the alarm scheduling that the save hands to the task service's thread. */
    static void waitForScheduler() throws Exception {
        // Future.get blocks until this empty task has run. That happens after the earlier
        // scheduling job only if the executor runs its tasks one at a time in order.
        TaskService.instance.executor.submit(() -> { }).get();
    }

    /**
     * Reads the AlarmManager through the application context, so callers may pass either an
     * activity or the application.
     */
    static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE));
    }

    static <T extends View> T list(Fragment fragment) {
        // Screens use either the platform list id or the app's own list id, and the app id is
        // tried second. If neither is present, the measure call below throws a
        // NullPointerException.
        T list = fragment.getView().findViewById(android.R.id.list);
        if (list == null)
            list = fragment.getView().findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_tgxs);
        // A fixed exact size makes the adapter create child views for every row that fits within
        // 4000 px. Child index equals adapter position only because the list has not been
        // scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static void click(View list, int position) {
        // A RecyclerView has no item-click callback, so its child view is clicked instead. An
        // AbsListView gets performItemClick with the adapter's id, which matches what a real tap
        // delivers.
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).getChildAt(position).performClick();
        } else {
            AbsListView rows = (AbsListView) list;
            rows.performItemClick(rows.getChildAt(position), position, rows.getAdapter().getItemId(position));
        }
        MainScreen.settle();
    }
}
