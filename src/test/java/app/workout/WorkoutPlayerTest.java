/*
 * Drives the workout player end to end on Robolectric. Each test first stores a plan day with
 * startPlan. It then either opens the player through the plan screen with openPlayer, or stores a
 * finished history row and opens the summary directly with openSummary. openPlayer fakes an
 * installed text-to-speech engine and answers it until the player knows its stage lengths. The
 * main test can then click Start past its gates and advance the main looper one simulated second
 * at a time, collecting the play requests sent as services. Every tap is followed by
 * MainScreen.settle() before the next assertion reads the screen.
 */
package app.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.database2.AppDatabaseHelper;
import app.module.Module;
import app.plan.reminder.ReminderOnlyFragment;
import app.prefs2.RatingDialog;
import app.res2.ViewIds;
import app.speech.SettingsStore;
import app.speech.SpeechEngine;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.testing.MainScreen;
import app.workout.data.WorkoutPlanSource;
import app.workout.plan.list.WorkoutPlanFragment;
import app.workout.screens.FragmentCallbackListener;
import app.workout.screens.WorkoutFragment;
import app.workout.screens.WorkoutHistoryFragment;
import app.workouts.googlefit.SessionData;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutHistoryDb;
import com.drabedex.home.workouts.fragment.workout.WorkoutSummaryFragment;
import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.drabedex.home.workouts.free.service.FreeWorkoutService;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import share.BaseShareFragment;
import share.SharePopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A started plan's first day runs in the player from Start to the summary, which
 * offers the reminder set-up and shares the result. The device plays the host's part: it has a
 * text-to-speech engine with English that answers its start-up, as an installed one does.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerTest {

    /** The voice stores keep a test's file paths and times in statics; a later test makes its own. */
    @After
    public void dropVoiceStores() {
        SpeechEngine.resetInstance();
        SettingsStore.instance = null;
    }

    @Test
    public void planDayRunsFromStartToTheSummary() throws Exception {
        // Each test gets a fresh activity; startPlan stores day index 0 of the first seeded plan,
        // which openPlayer then opens through the plan screen.
        MoPubBaseActivity activity = MainScreen.start();
        WorkoutDb day = startPlan(activity);
        WorkoutFragment player = openPlayer(activity, day);

        // Spoken stages last as long as their voice files; the day's exercises and breaks as planned.
        int count = player.workoutState.getStageCount();
        // Stages are turned into exercise types by type(), so the first and last stages must carry
        // the spoken start and end codes.
        assertEquals(WlwExerciseType.START_OF_WORKOUT, type(player.workoutState.getStage(0)));
        assertEquals(WlwExerciseType.END_OF_WORKOUT, type(player.workoutState.getStage(count - 1)));
        List<Integer> planned = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Every stage, spoken ones included, must have a positive length, which is what
            // openPlayer waited for; planned holds the expected stage numbers 1..count, e.g. count
            // 5 gives [1, 2, 3, 4, 5].
            assertTrue(player.workoutState.durations[i] > 0);
            planned.add(i + 1);
        }

        // The expiry date has passed: Start shows the "expired" dialog and nothing runs.
        player.startButton.performClick();
        // settle() lets the click's dialog fragment be committed before findFragmentByTag looks
        // for it.
        MainScreen.settle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("p"));
        // stopped stays true while a gate dialog is up, so the same button has to be clicked again
        // to get past each gate.
        assertTrue(player.stopped);
        // Past it once About's counter reaches 10, the first Start shows the three-day reminder.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("ah", 10).commit();
        // With the counter set, this click shows the fragment tagged "r" and still does not start;
        // only the third click in this test runs the workout.
        player.startButton.performClick();
        MainScreen.settle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("r"));
        assertTrue(player.stopped);
        player.startButton.performClick();
        MainScreen.settle();
        assertFalse(player.stopped);
        // The queue of started services may hold others started earlier, so it is drained until
        // the workout service's intent appears, and that intent must ask to run in the foreground.
        Intent service = shadowOf(activity).getNextStartedService();
        while (!service.getComponent().getClassName().equals(FreeWorkoutService.class.getName()))
            service = shadowOf(activity).getNextStartedService();
        assertTrue(service.getBooleanExtra("KEY_StartForeground", false));

        // Each stage shows its own fragment in the player.
        List<Integer> shown = new ArrayList<>(Collections.singletonList(player.currentStage));
        // shown starts with the stage current at Start, then records currentStage each time a
        // stage fragment attaches to the player's own child manager (false: nested managers are
        // not watched); its first count entries must come out as 1..count, one attach per stage in
        // order.
        player.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager manager, Fragment stage, Context context) {
                shown.add(player.currentStage);
            }
        }, false);
        // Collects the file path of every play request the player sends as a started service.
        List<String> sounds = new ArrayList<>();
        // One pass is one simulated second; the loop stops once the player is no longer the
        // current screen, because the summary replaced it, or after 120 passes.
        for (int second = 0; second < 120 && MainScreen.current(activity) == player; second++) {
            if (second == 5) {
                // Pause stops the clock until Start resumes it.
                player.pauseButton.performClick();
                // Five seconds in, the clock is paused and the looper idled five more simulated
                // seconds; elapsedTime must not move, and Start resumes from the same value.
                long paused = player.elapsedTime;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                assertEquals(paused, player.elapsedTime);
                player.startButton.performClick();
            }
            // Idling the main looper one second runs the main-thread callbacks due in that second;
            // settle() then lets the screen changes they caused finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            MainScreen.settle();
            // Every service started in this second is drained; only ACTION_PLAYSONG intents are
            // kept, by their INTENT_SongPath extra.
            while ((service = shadowOf(activity).getNextStartedService()) != null)
                if ("com.drabedex.home.workouts.ACTION_PLAYSONG".equals(service.getAction()))
                    sounds.add(service.getStringExtra("INTENT_SongPath"));
        }

        // Once finished, the player shows its first stage again.
        assertEquals(planned, shown.subList(0, count));
        // The finished run ends with elapsedTime equal to the planned total, so the five paused
        // seconds were not counted.
        assertEquals(player.totalTime, player.elapsedTime);
        // At least one play request carried the voice file path that SpeechEngine gives for
        // "wlwdata_d".
        assertTrue(sounds.contains(SpeechEngine.getInstance(activity).getSoundPath("wlwdata_d")));
        // The finished run was saved exactly once: the history table holds one row.
        assertEquals(1, AppDatabaseHelper.getHelper(activity).getWorkoutHistoryDao().queryForAll().size());
        WorkoutSummaryFragment summary = (WorkoutSummaryFragment) MainScreen.current(activity);
        // The counter reads day over plan length: day index 0 of the 30 days set in startPlan
        // shows "1/30".
        assertEquals("1/30", summary.views.workoutView.getValueView().getText().toString());

        // Leaving with the plan's reminders off offers their set-up, which opens the reminder screen.
        activity.onBackPressed();
        // Back from the summary leaves a MessageDialog up; its positive button, after settle(),
        // leads to the reminder screen.
        MainScreen.settle();
        dialog(activity).dialog.views.positiveButton.performClick();
        MainScreen.settle();
        assertTrue(MainScreen.current(activity) instanceof ReminderOnlyFragment);
    }

    /** After two offers the summary asks for a rating instead. */
    @Test
    public void summaryAsksForARatingOnceTheReminderWasOfferedTwice() {
        MoPubBaseActivity activity = MainScreen.start();
        WorkoutSummaryFragment summary = openSummary(activity, startPlan(activity));
        // The offer count is kept per plan, under "as_" plus the plan's id, so it is set here for
        // the plan this summary shows.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("as_" + summary.getParams().getWorkout().getMyWorkoutPlan().getId(), 2).commit();

        activity.onBackPressed();
        MainScreen.settle();
        // With the count at 2, back ends with a RatingDialog as the latest dialog shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }

    @Test
    public void summarySharesTheResultAsAFileOrThroughTheChooser() throws Exception {
        MoPubBaseActivity activity = MainScreen.start();
        WorkoutSummaryFragment summary = openSummary(activity, startPlan(activity));
        // Both share paths check a file provider URI for the image, and storage permission is
        // granted first.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Saved as a file: the share screen writes the image and leaves; the summary offers to open it.
        share(activity, summary, ViewIds.menu_share_file);
        // Saving to a file replaces the summary with a new instance, which share() waited for, so
        // the reference is re-read.
        summary = (WorkoutSummaryFragment) MainScreen.current(activity);
        // The positive button of the offer dialog starts the viewer intent, whose data URI has the
        // app's file provider authority.
        dialog(activity).dialog.views.positiveButton.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.drabedex.home.workouts.fileprovider", view.getData().getAuthority());

        // Any other item shares the image and its text through the chooser.
        SharePopupMenu menu = share(activity, summary, com.drabedex.home.workouts.R.id.menu_share_other);
        // share() returns the menu so its items can be checked; the Twitter item is hidden.
        assertFalse(menu.getMenu().findItem(ViewIds.menu_share_twitter).isVisible());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, and its EXTRA_STREAM is
        // a file provider URI.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.drabedex.home.workouts.fileprovider", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The share screen stays up behind the chooser, its captured view's cache still usable.
        assertFalse(((BaseShareFragment<?>) MainScreen.current(activity)).views.contentLayout.getDrawingCache().isRecycled());
    }

    /**
     * Builds the summary's share menu by hand, anchored on its fab, and invokes one item as a tap
     * would; it returns once the share has visibly finished or after about a second.
     */
    private static SharePopupMenu share(MoPubBaseActivity activity, WorkoutSummaryFragment summary, int item) throws Exception {
        SharePopupMenu menu = new SharePopupMenu(activity, summary.views.fab, new FragmentCallbackListener(summary));
        menu.getMenu().performIdentifierAction(item, 0);
        // The image is written on a background thread.
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null
                && !(MainScreen.current(activity) instanceof WorkoutSummaryFragment && MainScreen.current(activity) != summary); i++) {
            // Polls up to 50 times, 20 ms apart, until an activity was started (peek leaves it
            // queued for the caller to take) or a summary other than the given one is current.
            Thread.sleep(20);
            MainScreen.settle();
        }
        return menu;
    }

    /**
     * The player as the plan screen's action button opens it, once an installed engine has made
     * its voice files: the engine answers each start-up and its voice-data check with English.
     */
    private static WorkoutFragment openPlayer(MoPubBaseActivity activity, WorkoutDb day) throws Exception {
        // An installed engine is a service answering the TTS service action in the default
        // category; registered with the package manager, TextToSpeech can find it, and US English
        // is reported available.
        IntentFilter filter = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName engine = new ComponentName("com.example.tts", "com.example.tts.Service");
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(engine);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(engine, filter);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);

        ((BaseFragmentChanger.Launcher) activity.getHelper().fragmentChanger.createLauncher(WorkoutPlanFragment.class)).show(day.getMyWorkoutPlan().getId());
        // The plan screen opens for the started plan's id, and its action button opens the player,
        // which must be a WorkoutHistoryFragment.
        MainScreen.settle();
        ((WorkoutPlanFragment) MainScreen.current(activity)).views.getActionButton().performClick();
        MainScreen.settle();
        WorkoutFragment player = (WorkoutFragment) MainScreen.current(activity);
        assertTrue(player instanceof WorkoutHistoryFragment);

        // Waits up to 200 rounds of 50 ms, until the player has a workout state whose first stage
        // has a length, which needs the voice files made.
        TextToSpeech answered = null;
        for (int i = 0; i < 200 && (player.workoutState == null || player.workoutState.durations[0] == 0); i++) {
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // Each new TextToSpeech instance is answered once; the synthesize result is set to
            // SUCCESS before onInit runs, so files requested from the init callback succeed.
            if (tts != null && tts != answered) {
                answered = tts;
                shadowOf(tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
            ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
            // A voice-data check started for a result is answered with a pass that lists eng-USA
            // as available.
            if (check != null && TextToSpeech.Engine.ACTION_CHECK_TTS_DATA.equals(check.intent.getAction())) {
                Intent data = new Intent();
                data.putStringArrayListExtra(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES, new ArrayList<>(Collections.singletonList("eng-USA")));
                shadowOf(activity).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, data);
            }
            // The sleep gives background work time to finish before settle() runs what it posted
            // to the main thread.
            Thread.sleep(50);
            MainScreen.settle();
        }
        return player;
    }

    /** The summary as the player opens it once its save task has stored the finished day. */
    private static WorkoutSummaryFragment openSummary(MoPubBaseActivity activity, WorkoutDb day) {
        // The history row is dated now and stored by the same save task the player runs, before
        // the summary opens.
        WorkoutHistoryDb history = new WorkoutHistoryDb(day, System.currentTimeMillis(), 49000, 39000, 49000);
        // createTask gives a TaskFuture; the cast to PendingTask exposes start(), which takes the
        // rows as an array.
        TaskFuture<WorkoutHistoryDb, Boolean> save = ((WorkoutPlanSource) activity.getNavigationState().workoutPlanSource).createTask(WorkoutPlanSource.SaveHistoryTask.class);
        ((TaskManager.PendingTask) save).start(new WorkoutHistoryDb[]{history});
        MainScreen.settle();
        ((BaseFragmentChanger.Launcher) activity.getHelper().fragmentChanger.createLauncher(WorkoutSummaryFragment.class)).show(new WorkoutSummaryFragment.Params(history, new SessionData()));
        // The summary gets an empty SessionData, so no session field is set.
        MainScreen.settle();
        return (WorkoutSummaryFragment) MainScreen.current(activity);
    }

    /** The plan as screen 35 saves the first seeded one, with its 49-second first day. */
    private static WorkoutDb startPlan(MoPubBaseActivity activity) {
        // Definition 1 is the first seeded plan; a plan of 30 days is built from it and stored,
        // then day index 0 is made from the definition's first workout.
        AppDatabaseHelper db = AppDatabaseHelper.getHelper(activity);
        WorkoutPlanDefinitionDb definition = db.getWorkoutPlanDao().queryForId(1L);
        WorkoutPlanDb plan = new WorkoutPlanDb(definition);
        plan.setWorkoutDays(30);
        db.getMyWorkoutPlanDao().create(plan);
        WorkoutDb day = new WorkoutDb(plan, definition.getWorkoutList().get(0), 0);
        db.getMyWorkoutDao().create(day);
        return day;
    }

    private static MessageDialog dialog(MoPubBaseActivity activity) {
        // Keeps overwriting found, so the last MessageDialog among the activity's fragments wins;
        // the test fails if there is none.
        MessageDialog found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof MessageDialog)
                found = (MessageDialog) f;
        assertNotNull(found);
        return found;
    }

    private static WlwExerciseType type(Module stage) {
        // A stage's getVersion() value is read as an exercise type code.
        return WlwExerciseType.fromCode(stage.getVersion());
    }
}
