/*
 * Receives the main activity's dialog results and routes each one by the dialog's fragment tag to
 * the screen now shown, which getCurrentFragment finds in the main container or else in the
 * content view. onDialogResult and onDialogNeutral turn button presses into the BUTTON_POSITIVE,
 * NEUTRAL or NEGATIVE codes read by handleRewardResult and handlePositiveResult, and both share
 * handleFragmentResult and applyLanguage for speech actions. The "ac" branch starts a DownloadTask
 * with this object as its listener, and installApk opens the system installer only for an archive
 * signed like the running app. In onDialogResult an unknown tag throws IllegalArgumentException,
 * so every tag a dialog is shown with needs a branch there.
 */
package app.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.about.Refreshable;
import app.ads.WorkoutHelper;
import app.dialog.OnDialogResultListener;
import app.download.DownloadListener;
import app.download.DownloadTask;
import app.exercise.countdown.settings.exercises.CountdownExercise;
import app.fragment.BackHandler;
import app.helper.AppHelper;
import app.lifecycle.Controllable;
import app.main.MainActivityBase;
import app.main.WorkoutDataFields;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.security.CommonUtils;
import app.speech.SettingsStore;
import app.speech.SpeechEngine;
import app.speech.WorkoutSoundFiles;
import app.tts.TtsBillingHelper;
import app.tts.TtsSettings;
import app.tts.generation.TtsFileStorage;
import app.tts.generation.TtsVoiceOptions;
import app.tts.generation.callback.TtsVoiceDataCallback;
import app.tts.settings.TtsSettingsFragment;
import app.tts2.TtsDataDownloader;
import app.tts2.TtsListener;
import app.tts2.VoicePreferences;
import app.version.MissingVersionException;
import app.version.VersionChecker;
import app.version.VersionInfo;
import app.workout.dialog.ConfirmDialogFragment;
import app.workout.dialog.DurationPickerDialogFragment;
import app.workout.plan.build.ExerciseItemBase;
import app.workout.screens.WorkoutFragment;
import app.workouts.plan.WorkoutEditorFragment;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.google.android.material.snackbar.Snackbar;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Handles main dialog results
 */

public class DialogResultHandler implements OnDialogResultListener, DownloadListener{
    /**
     * The activity the handler acts on; every intent, preference and fragment lookup here goes
     * through it.
     */
    public MainActivityBase host;

    public DialogResultHandler(MainActivityBase host) {
        this.host = host;
    }

    @Override
    public void installApk(String fileName) {
        // Installation stops silently when the signatures differ or cannot be read.
        if (!hasMatchingSignature(fileName)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type makes the system route the file to the installer rather
        // than a generic viewer. From Android 7 the file goes through the app's file provider.
        File apk = new File(fileName);
        intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(host, host.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Without this grant the installer could not open the content URI that the file provider
        // returns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        host.startActivity(intent);
    }

    /**
     * Compares the archive's signatures with those of the installed app. Arrays.equals needs the
     * same length and equal signatures in the same order, so an archive with one extra signature
     * fails. A missing archive, an empty or null signature array, or any exception all give false.
     */
    private boolean hasMatchingSignature(String fileName) {
        try {
            PackageManager pm = host.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(fileName, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(host.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            Signature[] archiveSignatures = archive.signatures;
            return Arrays.equals(archiveSignatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onDialogResult(boolean positive, DialogFragment dialog) {
        // A dialog shown without a tag is ignored here and never reaches the exception at the end.
        String tag = dialog.getTag();
        if (tag == null){
            return;
        }

        if ("launcher_a".equals(tag)) {
            //ignore
        } else if ("f".equals(tag)) {
            // Both "f" and "j" only refresh the editor's adapter after a positive answer.
            if (positive) {
                Fragment f = getCurrentFragment();
                if (f instanceof WorkoutEditorFragment) {
                    ((WorkoutEditorFragment) f).refreshAdapter();
                }
            }
        } else if ("j".equals(tag)) {
            if (positive) {
                Fragment f = getCurrentFragment();
                if (f instanceof WorkoutEditorFragment) {
                    ((WorkoutEditorFragment) f).refreshAdapter();
                }
            }
        } else if ("h".equals(tag)) {
            if (positive) {
                Fragment f = getCurrentFragment();
                if (f instanceof WorkoutEditorFragment) {
                    ConfirmDialogFragment dlg = (ConfirmDialogFragment) dialog;
                    // Choice 1 opens the add dialog with the editor's exercise list and is skipped
                    // while that list is null; choice 2 opens the edit dialog with no exercise.
                    if (dlg.getChoice() == 1) {
                        WorkoutEditorFragment editor = (WorkoutEditorFragment) f;
                        List exercises = editor.exercises;
                        if (exercises != null) {
                            editor.exerciseAddDialog.show(exercises);
                        }
                    } else if (dlg.getChoice() == 2) {
                        ((WorkoutEditorFragment) f).exerciseEditDialog.show(null);
                    }
                }
            }
        } else if ("i".equals(tag)) {
            if (positive) {
                Fragment f = getCurrentFragment();
                if (f instanceof WorkoutEditorFragment) {
                    // The picked duration, in milliseconds, becomes the editor's break.
                    DurationPickerDialogFragment dlg = (DurationPickerDialogFragment) dialog;
                    ((WorkoutEditorFragment) f).onBreakSelected(dlg.durationMillis);
                }
            }
        } else if ("m".equals(tag)) {
            if (positive) {
                // Clears the billing helper's data and every speech setting, then replays the
                // summary fields in the locale that TtsSettings returns afterwards.
                new TtsBillingHelper(host).clearAll();
                SettingsStore.getInstance(host).resetAll();
                Fragment f = getCurrentFragment();
                if (f instanceof TtsSettingsFragment) {
                    ((TtsSettingsFragment) f).updateVoiceTexts();
                }
                VoicePreferences voicePreferences = new TtsSettings();
                applyLanguage(WorkoutDataFields.summaryFieldNames, voicePreferences.getLocale(host));
            }
        } else if ("n".equals(tag)) {
            if (positive) {
                // A fuller reset than "m": the sound files in both storages, the settings
                // instance, the speech engine and the billing data are cleared, the TTS strings
                // are rebuilt, and the summary fields are replayed in English.
                TtsFileStorage soundFiles = new WorkoutSoundFiles();
                soundFiles.clearExternalFiles(host);
                soundFiles.clearInternalFiles(host);
                SettingsStore.getInstance(host).resetAll();
                SettingsStore.instance = null;
                SpeechEngine.resetInstance();
                new TtsBillingHelper(host).clearAll();
                WorkoutHelper.initTtsStrings(host);
                Fragment f = getCurrentFragment();
                if (f instanceof TtsSettingsFragment) {
                    ((TtsSettingsFragment) f).updateVoiceTexts();
                }
                applyLanguage(WorkoutDataFields.summaryFieldNames, new Locale("en"));
            }
        } else if ("o".equals(tag)) {
            if (positive) {
                Fragment f = getCurrentFragment();
                if (f != null && f instanceof WorkoutFragment) {
                    ((WorkoutFragment) f).handleBackPressed();
                }
            }
        } else if ("u".equals(tag)) {
            // For "u" the action sits on the negative button, which opens this app's system
            // settings page.
            if (!positive) {
                CommonUtils.openAppSettings(host);
            }
        } else if ("x".equals(tag)) {
            if (positive) {
                Context context = host;
                try {
                    // Answers the always-finish-activities warning from AppStartup. NO_HISTORY
                    // keeps the settings screen off the back stack once the user leaves it, and
                    // devices without a developer settings screen fall back to the app settings.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    context.startActivity(intent);
                } catch (Exception e) {
                    CommonUtils.openAppSettings(context);
                }
            }
        } else if ("y".equals(tag)) {
            if (!positive) {
                // The share text is the formatted message with the dialog's "x" argument, followed
                // by the store link and a referrer parameter.
                String text = String.format(
                        AppHelper.getString2(ResourceIds.jl_efipj_Msfscqu, host),
                        dialog.getArguments().getString("x"));
                text += "\n\nhttps://play.google.com/store/apps/details?id=" + host.getPackageName();

                String extraLink = "utm_source=" + "homeworkouts";

                if (!TextUtils.isEmpty("workoutcompleted")) {
                    extraLink += "&utm_medium=" + "workoutcompleted";
                }

                // Uri.encode escapes "=" and "&", so the text ends with
                // "&referrer=utm_source%3Dhomeworkouts%26utm_medium%3Dworkoutcompleted", placed
                // after "?id=" and the package name.
                extraLink = "&referrer=" + Uri.encode(extraLink);

                text += extraLink;

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, AppHelper.getString2(ResourceIds.yaw_yxn_mkar, host));
                intent.putExtra(android.content.Intent.EXTRA_TEXT, text);

                host.startActivity(Intent.createChooser(intent, AppHelper.getString2(ResourceIds.yaw_yxn_mkar, host)));
                CommonUtils.applyOpenTransition(host);
            }
        } else if ("z".equals(dialog.getTag())) {
            if (positive) {
                if (dialog.getArguments() != null) {
                    if (dialog.getArguments().containsKey("intentLink")) {
                        try {
                            // Any failure to parse or open the "intentLink" argument is only
                            // logged.
                            Uri enableInternet = Uri.parse(dialog.getArguments().getString("intentLink"));
                            Intent i = new Intent(Intent.ACTION_VIEW, enableInternet);
                            host.startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if ("p".equals(dialog.getTag())) {
            if (positive) {
                try {
                    // The market: scheme opens the store app; when no activity can handle it, the
                    // same page opens over https.
                    host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    host.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + host.getPackageName())));
                }
            }
        } else if ("ab".equals(dialog.getTag())) {
            if (positive) {
                // Same as "p", except that any exception triggers the https fallback and both
                // paths apply the open transition.
                try {
                    Uri marketUri = Uri.parse("market://details?id=" + host.getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    host.startActivity(marketIntent);
                    CommonUtils.applyOpenTransition(host);
                } catch (Exception ex) {
                    Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + host.getPackageName());
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
                    host.startActivity(webIntent);
                    CommonUtils.applyOpenTransition(host);
                }
            }
        } else if ("ac".equals(dialog.getTag())) {
            if (positive) {
                try {
                    // Prefers the version in AppUpdateChecker's static field and falls back to the
                    // cached one; with no cache at all, the exception message is shown as a toast
                    // and nothing is downloaded.
                    VersionInfo latestVersionInfo = AppUpdateChecker.latestVersionInfo;
                    if (latestVersionInfo == null) {
                        latestVersionInfo = VersionChecker.loadCachedVersion(host);
                    }

                    DownloadTask downloadTask =
                            new DownloadTask(latestVersionInfo.link,
                                    AppHelper.getString2(ResourceIds.cx_appVersionUtils_DownloadingLatestAppVersion, host),
                                    this,
                                    host);
                    downloadTask.execute();
                } catch (MissingVersionException e) {
                    e.printStackTrace();
                    Toast.makeText(host, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } else if ("am".equals(dialog.getTag())) {
            // A positive answer maps to BUTTON_NEUTRAL, which loads fragment 24; a negative one
            // maps to BUTTON_NEGATIVE, for which handleRewardResult does nothing.
            handleRewardResult(positive ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE);
        } else if ("aj".equals(dialog.getTag())) {
            // Positive starts speech or a TTS data download; negative ends speech on a screen that
            // listens for it.
            Fragment currentFragment = getCurrentFragment();
            if (positive) {
                handleFragmentResult(currentFragment);
            } else if (currentFragment instanceof TtsListener) {
                ((TtsListener) currentFragment).onSpeechEnd();
            }
        } else if ("ai".equals(dialog.getTag())) {
            // Only the positive and negative split reaches handlePositiveResult from here; its
            // neutral branch is reached through onDialogNeutral.
            handlePositiveResult(positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        } else {
            throw new IllegalArgumentException("Activity " + DialogResultHandler.class.toString() + " must implement OnDialogPositiveResultListener for tag " + tag);
        }
    }

    /**
     * Unlike onDialogResult, this method ignores an empty tag and throws only for a non-empty
     * unknown tag; it passes the raw button code on unchanged.
     */
    @Override
    public void onDialogNeutral(int result, DialogFragment dialog) {
        if (dialog.getTag() == null) {
            return;
        }
        if ("ai".equals(dialog.getTag())) {
            handlePositiveResult(result);
        } else if ("al".equals(dialog.getTag())) {
            handleRewardResult(result);
        } else if (!TextUtils.isEmpty(dialog.getTag())) {
            throw new IllegalArgumentException("Activity " + DialogResultHandler.class.toString() + " must implement OnDialogPositiveResultListener for tag " + dialog.getTag());
        }
    }

    /**
     * BUTTON_POSITIVE arrives only through the "al" neutral callback, because "am" never maps to
     * it. The positive path needs a Controllable host and a rewarded-video listener fragment: an
     * enabled host makes the fragment the rewarded-video listener before release, an offline user
     * gets a message, and an online user gets a refresh.
     */
    public final void handleRewardResult(int result) {
        if (result == DialogInterface.BUTTON_POSITIVE) {
            Fragment currentFragment = getCurrentFragment();
            if (host instanceof Controllable &&
                    currentFragment instanceof MoPubRewardedVideoListener) {
                Controllable controllable = (Controllable) host;
                if (controllable.isEnabled()) {
                    MoPubRewardedVideos.setRewardedVideoListener(
                            ((MoPubRewardedVideoListener) currentFragment));
                    controllable.release();
                } else if (!CommonUtils.isNetworkConnected(host)) {
                    String text = AppHelper.getString2(ResourceIds.yaw_PtcfroEaadvuIctqpvcyCybaeedyqcTaLwyiAn, host);
                    // Snackbar.make throws when it finds no suitable parent for the view, and the
                    // same text is then shown as a toast.
                    try {
                        Snackbar.make(
                                host.findViewById(ViewIds.yawCpmyydWcekqej_aakCwmwcsbntqb),
                                text,
                                Snackbar.LENGTH_LONG)
                                .show();
                    } catch (Exception e) {
                        Toast.makeText(host, text, Toast.LENGTH_LONG).show();
                    }
                } else if (currentFragment instanceof Refreshable) {
                    ((Refreshable) currentFragment).refresh();
                }
            }
        } else if (result == DialogInterface.BUTTON_NEUTRAL) {
            // A neutral code loads fragment 24 whatever screen is current.
            host.getHelper().fragmentChanger.loadFragment(24);
        }
    }

    /**
     * Maps a button code to an action: positive starts speech, neutral switches a running workout
     * to beep countdowns, and any other code, such as BUTTON_NEGATIVE, acts as a back press on a
     * BackHandler screen.
     */
    public final void handlePositiveResult(int result) {
        Fragment currentFragment = getCurrentFragment();
        if (result == DialogInterface.BUTTON_POSITIVE) {
            handleFragmentResult(currentFragment);
        } else if (result == DialogInterface.BUTTON_NEUTRAL) {
            if (currentFragment instanceof WorkoutFragment) {
                WorkoutFragment fragment = (WorkoutFragment) currentFragment;
                fragment.progressLayout.hideProgress();
                // Each exercise stage that has settings gets them wrapped in a CountdownExercise
                // with beeps on; stages of other types or without settings are left alone, and a
                // failure on one exercise is logged without stopping the loop.
                for (int i = 0; i < fragment.workoutState.stages.size(); i++){
                    if (fragment.workoutState.stages.get(i) instanceof ExerciseItemBase) {
                        WorkoutExerciseDb exercise = ((ExerciseItemBase) fragment.workoutState.stages.get(i)).exercise;
                        if (exercise.getExerciseSettings() != null) {
                            try {
                                CountdownExercise countdownExercise = new CountdownExercise(exercise.getExerciseSettings());
                                countdownExercise.useBeepsCountdown = true;
                                exercise.setExerciseSettings(countdownExercise);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        } else if (currentFragment instanceof BackHandler) {
            ((BackHandler) currentFragment).handleBackPressed();
        }
    }

    /**
     * A screen that handles speech starts it itself; on any other screen, including when none is
     * found, the stored TTS value is used to download voice data.
     */
    public final void handleFragmentResult(Fragment currentFragment) {
        if (currentFragment instanceof TtsListener) {
            ((TtsListener) currentFragment).onSpeechStart();
        } else {
            new TtsDataDownloader().download(new TtsSettings().getStoredValue(host), host);
        }
    }

    /**
     * Looks in the main container first and then in the activity's content view; it returns null
     * when neither holds a fragment, and the callers here handle that through their instanceof
     * checks.
     */
    public final Fragment getCurrentFragment(){
        Fragment currentFragment = host.getSupportFragmentManager().findFragmentById(ViewIds.opiz_tydDohninc);
        if (currentFragment != null){
            return currentFragment;
        }
        return host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Does nothing unless the current screen is a TtsVoiceDataCallback; otherwise it looks up
     * values for the given keys from the billing helper and asks the screen to speak them in the
     * given locale.
     */
    public final void applyLanguage(String keys[], Locale locale) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof TtsVoiceDataCallback) {
            String[] voiceTexts = new TtsBillingHelper(host).getValues(keys, host);
            TtsVoiceOptions TtsVoiceOptions = new TtsVoiceOptions(keys, voiceTexts, SpeechEngine.getInstance(host), SettingsStore.getInstance(host));
            ((TtsVoiceDataCallback) currentFragment).speak(TtsVoiceOptions,
                    locale);
        }
    }
}
