/*
 * Sends the reminder alarm's broadcast by hand and follows what comes of it. The test stores a
 * user plan with its default reminders, runs AsyncTask work inline, and sends the show-reminder
 * action. It then checks the posted notification, its tap intent, and the snooze action, which
 * reschedules the alarm and clears the notification.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.database2.AppDatabaseHelper;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutReminderDb;
import com.drabedex.home.workouts.free.AdsConsentActivity;
import com.drabedex.home.workouts.free.service.FreeBaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The reminder alarm's broadcast reaches the manifest's receiver, which posts the reminder
 * notification; its tap opens the plan through the launcher and its snooze sets the alarm 15
 * minutes on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void alarmPostsNotificationAndSnoozeReschedules() throws Exception {
        app.testing.MainScreen.freshDatabase();
        Application app = RuntimeEnvironment.getApplication();
        // A plan with weekly reminders, so handling the alarm schedules the next one and keeps the
        // notification.
        AppDatabaseHelper db = AppDatabaseHelper.getHelper(app);
        // setIsUserPlan(true) marks the definition as the user's own plan rather than a catalogue
        // entry.
        WorkoutPlanDefinitionDb definition = new WorkoutPlanDefinitionDb("Plan");
        definition.setIsUserPlan(true);
        db.getWorkoutPlanDao().create(definition);
        WorkoutPlanDb plan = new WorkoutPlanDb(definition);
        plan.setReminderEnabled(true);
        db.getMyWorkoutPlanDao().create(plan);
        // The reminders are stored as the WorkoutPlanDb constructor made them.
        for (WorkoutReminderDb reminder : plan.getReminders())
            db.getMyWorkoutReminderDao().create(reminder);

        // The receiver's AsyncTask runs at once, so its work is done when the looper is idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Intent alarm = new Intent(app, FreeBaseService.class);
        alarm.setAction("com.drabedex.home.workouts.free.ACTION_SHOW_REMINDER");
        alarm.putExtra("MY_WORKOUT_PLAN_ID", plan.getId());
        alarm.putExtra("MY_WORKOUT_PLAN_NAME", "Plan");
        // The extras repeat what a scheduled alarm carries: the plan's id and name, and the
        // current time as the notification time.
        alarm.putExtra("NOTIFICATION_TIME", System.currentTimeMillis());
        app.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the id the receiver posts it under. A different id
        // reads back as null and fails the assertion.
        Notification notification = shadowOf(nm).getNotification(1024);
        assertNotNull(notification);
        assertEquals("cxhw_Reminder", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AdsConsentActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries the plan's id, so the launcher can pass it on to the main screen.
        assertEquals(plan.getId(), tap.getLongExtra("MY_WORKOUT_PLAN_ID", -1));

        // The time is taken before the snooze is sent, so it is no later than the moment of
        // scheduling and the measured delay is not understated.
        long before = System.currentTimeMillis();
        // actions[0] is the snooze action. Sending its PendingIntent and idling the looper runs
        // the snooze handling.
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm snooze = alarms.peekNextScheduledAlarm();
        assertNotNull(snooze);
        long delay = snooze.getTriggerAtMs() - before;
        // The delay must be between 900,000 ms (15 minutes) and 905,000 ms. The extra 5 seconds
        // allows for time spent handling the snooze.
        assertTrue(delay >= 15 * 60 * 1000 && delay < 15 * 60 * 1000 + 5000);
        assertEquals(plan.getId(), shadowOf(snooze.operation).getSavedIntent().getLongExtra("MY_WORKOUT_PLAN_ID", -1));
        // Choosing a snooze removes the notification.
        assertEquals(null, shadowOf(nm).getNotification(1024));
    }
}
