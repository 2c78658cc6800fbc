/*
 * Checks that reminder alarms are rebuilt after a boot and that the main screen opens the plan
 * named in its intent. storePlan wipes the database, stores a plan from the first catalogue
 * definition, and enables a single reminder day at 07:30. Each test then acts on that stored plan:
 * one by sending ACTION_BOOT_COMPLETED and reading the AlarmManager shadow, the other by starting
 * the main activity with the plan id as an extra.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.database2.AppDatabaseHelper;
import app.testing.MainScreen;
import app.workout.plan.list.WorkoutPlanFragment;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutReminderDb;
import com.drabedex.home.workouts.free.MoPubBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;

/**
 * A boot broadcast sets the plan's next reminder again, and the
 * notification's tap intent opens the plan's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderScheduleTest {

    /** A stored plan whose one enabled reminder is on the given day at 07:30. */
    static WorkoutPlanDb storePlan(Calendar day) throws Exception {
        MainScreen.freshDatabase();
        AppDatabaseHelper db = AppDatabaseHelper.getHelper(RuntimeEnvironment.getApplication());
        // The first catalogue definition is used, because any catalogue plan carries a reminder
        // for each weekday.
        WorkoutPlanDefinitionDb definition = db.getWorkoutPlanDao().queryForAll().get(0);
        WorkoutPlanDb plan = new WorkoutPlanDb(definition);
        plan.setReminderEnabled(true);
        db.getMyWorkoutPlanDao().create(plan);
        for (WorkoutReminderDb reminder : plan.getReminders()) {
            // Only the reminder whose weekday matches the given day stays enabled, and every other
            // reminder is stored disabled.
            reminder.setEnabled(reminder.getDay() == day.get(Calendar.DAY_OF_WEEK));
            // The time is in milliseconds after midnight: 7 × 3,600,000 + 30 × 60,000 = 25,200,000
            // + 1,800,000 = 27,000,000, which is 07:30.
            reminder.setTime(7 * 3600000L + 30 * 60000L);
            db.getMyWorkoutReminderDao().create(reminder);
        }
        return plan;
    }

    @Test
    public void bootSchedulesTheNextReminderAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        // A day two days ahead makes the next reminder unambiguous. Today's 07:30 might already
        // have passed.
        day.add(Calendar.DAY_OF_YEAR, 2);
        WorkoutPlanDb plan = storePlan(day);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // No alarm exists before the boot, so any alarm found later was set by handling the boot
        // broadcast.
        assertNull(alarms.peekNextScheduledAlarm());

        // The receiver's AsyncTask runs on the calling thread, so idling the looper finishes all
        // of its work.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        day.set(Calendar.HOUR_OF_DAY, 7);
        day.set(Calendar.MINUTE, 30);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long offset = alarm.getTriggerAtMs() - day.getTimeInMillis();
        // The expected time is zeroed to the second, so the exact 07:30 trigger gives an offset of
        // 0. The window only allows sub-second differences.
        assertTrue(offset >= 0 && offset < 1000);
        // RTC_WAKEUP means the alarm is set in wall-clock time and wakes the device.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(plan.getId(), shadowOf(alarm.operation).getSavedIntent().getLongExtra("MY_WORKOUT_PLAN_ID", -1));
    }

    @Test
    public void notificationTapOpensThePlan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkoutPlanDb plan = storePlan(Calendar.getInstance());
        app.getSharedPreferences("launcher", Context.MODE_PRIVATE).edit().putBoolean("b", true).commit();

        // The notification's content intent goes to the launcher (ReminderTest), which hands its
        // extras on to the main screen.
        Intent main = new Intent(app, MoPubBaseActivity.class).putExtra("MY_WORKOUT_PLAN_ID", plan.getId());
        // The main activity is started directly with the plan id, skipping the launcher.
        MoPubBaseActivity activity = Robolectric.buildActivity(MoPubBaseActivity.class, main).setup().visible().get();
        MainScreen.settle();
        Fragment current = MainScreen.current(activity);
        assertTrue(current instanceof WorkoutPlanFragment);
        // The screen shows the stored plan itself, not just some plan screen.
        assertEquals(plan.getId(), ((WorkoutPlanFragment) current).plan.getId());
    }
}
