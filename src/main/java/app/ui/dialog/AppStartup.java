/*
 * Runs the main activity's start-up and version bookkeeping. init is called with the host
 * activity. It migrates stored data when the version int saved under "b" differs from 20900,
 * counts launches in a private preferences file, seeds one default and starts an asynchronous task
 * chain whose result reaches RemoteConfigFetchListener. It then adjusts window behavior and may
 * show a warning dialog tagged "x", which DialogResultHandler answers. onActivityStart writes the
 * installed version code into the "cxappver" file, and checkForUpdate reads that file's "d" and
 * "g" times to limit update checks to one per three days.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import app.main.MainActivityBase;
import app.notification.NotificationHelper;
import app.reminder.alarm.ReminderAlarm;
import app.reminder.receiver.ReminderService;
import app.resources2.ResourceProvider;
import app.resources4.AnimRes;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.security.CommonUtils;
import app.speech.SettingsStore;
import app.speech.WorkoutSoundFiles;
import app.tts.generation.TtsFileStorage;
import app.version.MissingVersionException;
import app.version.VersionCallback;
import app.version.VersionChecker;
import app.version.VersionInfo;
import app.workout.dialog.TitledDialogFragment;

import b.e.d.r.h;
import b.e.d.r.k;
import b.e.d.r.m.f_2;
import b.e.d.r.m.j;

import com.google.firebase.FirebaseApp;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class AppStartup{
    public void init(MainActivityBase host) {
        NotificationHelper.cancelNotification(host);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(host);
        // Captured before the migration below rewrites "b", so the second cleanup near the end of
        // init still sees the pre-upgrade value; on a first install it is 0, which triggers both
        // blocks.
        final int storedVersion = preferences.getInt("b", 0);
        if (preferences.getInt("b", 0) != 20900) {
            // Only versions below 20102, including a fresh install read as 0, also lose the
            // "wlwdata_f_1" entry and the single count1.wav file from both internal and external
            // storage.
            if (preferences.getInt("b", 0) < 20102) {
                preferences.edit().remove("wlwdata_f_1").apply();
                TtsFileStorage fileFormatter = new WorkoutSoundFiles(new String[]{"count1.wav"});
                fileFormatter.deleteFiles(fileFormatter.getInternalPath(host), host);
                fileFormatter.deleteFiles(fileFormatter.getExternalPath(host), host);
            }

            // apply writes asynchronously; the same value is written again with commit at the end
            // of init.
            preferences.edit().putInt("b", 20900).apply();
        }

        ReminderAlarm.scheduleAsync(host);
        SharedPreferences launchFile = host.getSharedPreferences("abcd_2", Context.MODE_PRIVATE);
        SharedPreferences.Editor launchFileEditor = launchFile.edit();
        // Each init call adds 1 to "abcdef_1", so on the first launch it goes from 0 to 1.
        launchFileEditor.putLong("abcdef_1", launchFile.getLong("abcdef_1", 0) + 1);

        // The timestamp under "abcdefg" is written only while "abcde_2" is false and no timestamp
        // exists yet, so later launches keep the first time; both branches apply the editor, so
        // the counter increment is always saved.
        if (!launchFile.getBoolean("abcde_2", false)) {
            if (launchFile.getLong("abcdefg", 0) == 0) {
                launchFileEditor.putLong("abcdefg", Calendar.getInstance().getTimeInMillis());
            }
            launchFileEditor.apply();
        } else {
            launchFileEditor.apply();
        }

        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        b.e.d.r.c_2 remoteConfig = firebaseApp.a(k.class).a();
        h.b_2 remoteConfigBuilder = new h.b_2();

        h remoteConfigConfig = new h(remoteConfigBuilder, null);

        remoteConfig.g.a(remoteConfigConfig);
        // One default, keyed by a resource string with the integer 0; the loop turns every value
        // into a string, byte arrays through the platform charset and anything else through
        // toString, so 0 becomes "0".
        Map<String, Object> defs = new HashMap<>(1);
        defs.put(AppHelper.getString2(ResourceIds.jl_dcumydCcafkq_kppVyzgfmd, host), 0);
        Map<String, String> tinyDefs = new HashMap<>();
        for (Map.Entry<String, Object> e : defs.entrySet()) {
            Object jsonValue = e.getValue();
            if (jsonValue instanceof byte[]) {
                tinyDefs.put(e.getKey(), new String((byte[]) jsonValue));
            } else {
                tinyDefs.put(e.getKey(), jsonValue.toString());
            }
        }
        // A JSONException while building the defaults object is swallowed, and the fetch below
        // still runs.
        try {
            f_2.b_2 value = f_2.a();
            value.a(tinyDefs);
            remoteConfig.e.b(value.a());
        } catch (JSONException ignored) {}

        j remoteFetcher = remoteConfig.f;
        // The interval stored under "minimum_fetch_interval_in_seconds" (j.j when absent) is used,
        // except that a true "is_developer_mode_enabled" forces 0 seconds.
        long refresh = remoteFetcher.h.a.getLong("minimum_fetch_interval_in_seconds", j.j);
        long cacheExpirationSeconds = !remoteFetcher.h.a.getBoolean("is_developer_mode_enabled", false) ? refresh : 0L;

        // The computed value is captured by the lambda of the continuation; the chain ends at
        // RemoteConfigFetchListener, which receives this same remoteConfig object.
        remoteFetcher.f.b()
                .b(remoteFetcher.c, task -> (j.a(remoteFetcher, cacheExpirationSeconds, task)))
                .a(b.e.d.r.b_2.a)
                .a(new RemoteConfigFetchListener(this, remoteConfig));

        host.overridePendingTransition(AnimRes.activity_open_enter, AnimRes.activity_open_exit);
        // Hardware volume keys adjust the media stream while this activity is in front.
        host.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        boolean isAlwaysFinishedActivitiesOptionEnabled;
        // ALWAYS_FINISH_ACTIVITIES is the developer option that destroys each activity as soon as
        // the user leaves it; 1 means it is on.
        if (Settings.Global.getInt(host.getApplicationContext().getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1) {
            isAlwaysFinishedActivitiesOptionEnabled = true;
        } else {
            isAlwaysFinishedActivitiesOptionEnabled = false;
        }

        if (isAlwaysFinishedActivitiesOptionEnabled) {
            TitledDialogFragment dialog = TitledDialogFragment.newInstance(AppHelper.getString2(ResourceIds.killActivities_dialogWarning, host), AppHelper.getString2(ResourceIds.killActivities_dialogMessage, host));
            dialog.neutralText = AppHelper.getString2(ResourceIds.killActivities_btnGoToDeveloperSettings, host);
            // The "x" tag routes the answer to DialogResultHandler, which opens developer settings
            // on a positive result.
            dialog.show(host.getSupportFragmentManager(), "x");
        }

        // When the running package name differs from the expected resource string, the actual name
        // is logged as an event parameter.
        if (!AppHelper.getString2(ResourceIds.jl_sy_PfbuoteNkcg, host).equals(host.getPackageName())) {
            host.getHelper().getAppConfig().logEventWithParam(
                    AppHelper.getString2(ResourceIds.c6w_ei_Phbopy, host),
                    AppHelper.getString2(ResourceIds.c6w_ei_Phbopy_PqezascNyrd, host),
                    host.getPackageName());
        }

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host);
        final int version = storedVersion;
        // Uses the value captured at the top, because "b" was already set to 20900 above; this
        // removes all sound files, not only count1.wav, resets the speech settings and clears the
        // static SettingsStore instance.
        if (version != 20900) {
            TtsFileStorage fileFormatter = new WorkoutSoundFiles();
            fileFormatter.deleteFiles(fileFormatter.getExternalPath(host), host);
            fileFormatter.deleteFiles(fileFormatter.getInternalPath(host), host);

            SettingsStore ttsSettings = SettingsStore.getInstance(host);
            ttsSettings.resetAll();
            SettingsStore.instance = null;

            // commit blocks until written, so the version marker is stored before init returns.
            prefs.edit().putInt("b", 20900).commit();
        }
    }

    /**
     * Stops the reminder service, cancels the notification with id 1025 and records the installed
     * versionCode under "f" in "cxappver"; any failure in the lookup or the write is ignored, so
     * start-up continues.
     */
    public void onActivityStart(FragmentActivity host) {
        ReminderService.stopSafely(host);
        NotificationManagerCompat.from(host).cancel(1025);
        try {
            PackageInfo packageInfo = host.getPackageManager().getPackageInfo(host.getPackageName(), 0);
            host.getSharedPreferences("cxappver", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("f", packageInfo.versionCode)
                    .commit();
        } catch (Exception ignored) {
        }

        // Both static caches are released on every activity start, after the version write.
        ResourceProvider.instance = null;
        AppHelper.clearCache();
    }

    /**
     * Counterpart of onActivityStart: the start-up work holds nothing that outlives the activity.
     */
    public void onActivityDestroy(FragmentActivity host) {
    }

    /**
     * Answers through the callback with onDismissed when offline, or onVersionFound or onNoVersion
     * from the cache, or else hands over to fetchAppVersion. Example: with "d" saved at time T, a
     * call at T plus 2 days uses the cache, while a call at T plus 4 days, or any forced call,
     * fetches again; 259200000 ms is 3 × 24 × 3600 × 1000.
     */
    public void checkForUpdate(boolean forced, VersionCallback callback, Context host) {
        VersionChecker versionChecker = new VersionChecker(AppHelper.getString2(ResourceIds.ewazemjtf, host), callback, host);
        if (!CommonUtils.isNetworkConnected(versionChecker.context)) {
            versionChecker.callback.onDismissed();
        } else if (!forced
                // last check is less than 3 days old
                && System.currentTimeMillis() <= versionChecker.context.getSharedPreferences("cxappver", Context.MODE_PRIVATE).getLong("d", 0L) + 259200000L) {
            try {
                VersionInfo versionInfo = VersionChecker.loadCachedVersion(versionChecker.context);
                // The cached version is offered only if it is newer than the installed app and "g"
                // is more than three days old, so a found version is announced at most once in
                // that span.
                if (!CommonUtils.isUpToDate(versionInfo, versionChecker.context) && System.currentTimeMillis()
                        > versionChecker.context.getSharedPreferences("cxappver", Context.MODE_PRIVATE).getLong("g", 0L) + 259200000L) {
                    versionChecker.saveLastCheckTime(versionChecker.context);
                    versionChecker.callback.onVersionFound(versionInfo);
                } else {
                    versionChecker.callback.onNoVersion();
                }
            } catch (MissingVersionException e) {
                // With no cached version, the code falls back to a network fetch even inside the
                // three-day window.
                versionChecker.fetchAppVersion();
            }
        } else {
            versionChecker.fetchAppVersion();
        }
    }
}
