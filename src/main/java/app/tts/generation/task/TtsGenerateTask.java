/*
 * Synthesizes each text of a TtsVoiceOptions into its sound file in the background, then waits
 * until every index has been reported. setOptions must be called before execute, because it sizes
 * done and total. doInBackground prepares the sound directory, installs a TtsUtteranceListener,
 * queues one synthesizeToFile per index with the index as utterance id, then polls once a second.
 * Utterance callbacks mark indexes done through onFileResult, which also publishes progress. A
 * lost connection sets failed and errorMessage, shown in a message dialog by onPostExecute;
 * otherwise all keys are passed to onGenerated.
 */
package app.tts.generation.task;

import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.callback.DialogActivity;
import app.resources.strings.StringIds;
import app.tts.generation.TtsKeyList;
import app.tts.generation.TtsVoiceOptions;
import app.tts.generation.callback.TtsGenerationCallback;
import app.tts.prefs.SoundPathStore;
import app.speech.WorkoutSoundFiles;
import app.workout.strings.WorkoutStringIds;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class TtsGenerateTask extends TtsProgressTask {

    /**
     * keys and texts are parallel arrays: key i gives the file path through the voice source
     * store, and text i is what is spoken.
     */
    public TtsVoiceOptions options;
    public WeakReference<TtsGenerationCallback> callbackRef;
    /**
     * Resolved from resources in the constructor and used as the message of every
     * TtsLostConnectionException thrown here.
     */
    public String lostConnectionMessage;
    public String errorMessage;
    public boolean failed;
    public int total;
    /**
     * done[i] becomes true once index i is reported, with or without error; total always equals
     * its length after setOptions.
     */
    public boolean[] done;
    public TextToSpeech tts;

    public TtsGenerateTask(TextToSpeech tts, TtsGenerationCallback callback, FragmentActivity activity) {

        activityRef = new WeakReference<FragmentActivity>(activity);
        this.callbackRef = new WeakReference<TtsGenerationCallback>(callback);
        this.tts = tts;
        this.lostConnectionMessage = activity.getString(StringIds.cx_ttsGeneration_lostConnectionWithTtsService);
        globallyStopped = false;
    }

    @Override
    public String message() {
        return activityRef.get().getString(StringIds.cx_ttsGeneration_dialogMessage);
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
            //ignored
        }
        try {

            prepareSoundDirs();
            // The listener is installed before any file is queued, so no completion report arrives
            // without it.
            tts.setOnUtteranceProgressListener(new TtsUtteranceListener(this));
            String[] keys = options.keys;
            CharSequence[] texts = options.texts;
            SoundPathStore store = options.getVoiceSource();
            for (int i = 0; i < keys.length; i++) {
                // Cancellation or a lost activity stops the engine and returns at once, without
                // waiting for files already queued.
                if (cancelled || !isActivityValid()) {
                    stopTts();
                    return null;
                }
                queueUtterance(tts, store.getSoundPath(keys[i]), texts[i], i);

            }
        } catch (TtsLostConnectionException e) {
            errorMessage = e.getMessage();
            failed = true;
            e.printStackTrace();
            return null;
        }

        waitForCompletion();
        return null;
    }

    /**
     * Wait until every queued file has been reported, the task is cancelled or the activity is gone
     */
    public final void waitForCompletion() {
        String progressTask = "Check task progress: " + countDone() + " vs " + total;
        if (countDone() != total && !cancelled) {
            if (isActivityValid()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                waitForCompletion();
            }
        }
    }

    /**
     * Create the sound directory and a .nomedia file in it
     */
    public final void prepareSoundDirs() {
        // An empty .nomedia file tells the Android media scanner to skip the directory;
        // createNewFile just returns false if it already exists.
        String soundDir = new WorkoutSoundFiles().getPath(activityRef.get());
        new File(soundDir).mkdirs();
        String noMediaPath = new WorkoutSoundFiles().getPath(activityRef.get()) + "/.nomedia";
        File noMedia = new File(noMediaPath);
        try {
            noMedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String tag() {
        return "cxGenerateTts";
    }

    @Override
    public int maxProgress() {
        return options.texts.length;
    }

    /**
     * Scans the first total flags; with done = {true, false, true}, it returns 2.
     */
    public final int countDone() {
        int done = 0;
        for (int i = 0; i < total; i++) {
            if (this.done[i]) {
                done++;
            }
        }
        return done;

    }

    /**
     * Drops whatever the engine has queued; exceptions are printed and ignored.
     */
    public final void stopTts() {
        try {
            if (tts != null) {
                tts.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();

        stopTts();
    }

    @Override
    public void onPostExecute(Void val) {
        super.onPostExecute(val);

        if (isCancelled() || cancelled) {
            return;
        }

        // The failure dialog appears only when the activity is alive, not finishing and a
        // DialogActivity; an IllegalStateException while showing it is ignored.
        if (failed) {
            if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()
                    && activityRef.get() instanceof DialogActivity) {
                try {
                    ((DialogActivity) activityRef.get()).showMessageDialog(
                            activityRef.get().getString(WorkoutStringIds.cx_ttsGeneration_dialogGenerationFailed),
                            errorMessage, "DIALOG_TAG_LostTtsConnection");
                } catch (IllegalStateException e) {
                    //ignored
                }
            }
        } else {
            if (callbackRef != null && callbackRef.get() != null) {
                TtsGenerationCallback callback = callbackRef.get();

                // All keys are passed, including indexes that were marked done because of an
                // error.
                callback.onGenerated(new TtsKeyList(options.keys));
            }
        }

    }

    @Override
    public void onPreExecute() {
        if (options == null) {
            throw new IllegalStateException("Tts generation data not set");
        }
        super.onPreExecute();


    }

    /**
     * Must be called before execute; it replaces done with a fresh all-false array of the text
     * count and sets total to match.
     */
    public void setOptions(TtsVoiceOptions options) {
        this.options = options;
        done = new boolean[this.options.texts.length];
        total = done.length;
    }

    /**
     * Queue one text to be synthesized into a file. On failure waits for the previous index to finish, then queues again.
     */
    public final void queueUtterance(TextToSpeech tts, String path, CharSequence text, int index) throws TtsLostConnectionException {
        if (tts == null) {
            throw new TtsLostConnectionException(lostConnectionMessage);
        }
        if (cancelled) {
            stopTts();
            return;
        }
        try {


            int result = TextToSpeech.ERROR;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                HashMap<String, String> map = new HashMap<String, String>();
                map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, Integer.toString(index));
                result = tts.synthesizeToFile(text.toString(), map, path);
            } else {
                Bundle params = new Bundle();
                File file = new File(path);
                result = tts.synthesizeToFile(text, params, file, Integer.toString(index));
            }
            String utteranceQueued = Integer.toString(index) + ":'" + text + "' queued - " + (
                    result == TextToSpeech.SUCCESS ? "ok" : "error");

            if (result != TextToSpeech.SUCCESS) {

                while (true) {

                    String newToQueue = "Sleep with queue index: " + index;
                    try {
                        Thread.sleep(3000);
                    } catch (Exception e) {
                        //Ignored
                    }

                    if (index > 0 && !done[index - 1]) {
                        continue;
                    }
                    String startAgain =
                            "Queue failed: start again from index: " + index;
                    queueUtterance(tts, path, text, index);
                    break;
                }
            }
        } catch (IllegalArgumentException e) {
            // Only a message containing "service not registered", compared in lower case, counts
            // as a lost connection; any other IllegalArgumentException marks the index done with
            // error.
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage()
                    .toLowerCase()
                    .contains("service not registered")) {

                throw new TtsLostConnectionException(lostConnectionMessage);
            }

            onFileResult(Integer.toString(index), true);
        } catch (NullPointerException e) {
            e.printStackTrace();
            if (!done[index]) {
                onFileResult(Integer.toString(index), true);
                do {
                    String newToQueue =
                            "Queue exception: Sleep with queue index: " + index;
                    try {
                        Thread.sleep(3000);
                    } catch (Exception e2) {
                        //Ignored
                    }
                } while (index > 0 && !done[index - 1]);

                String startAgain =
                        "Exception queue failed: start again from index: " + index;
                queueUtterance(tts, path, text, index);
            }

        }


    }

    /**
     * The TTS is returning an utteranceId as index
     *
     * @param utteranceId A non-negative integer corresponding to an index in the {@link TtsVoiceOptions#texts} array
     */
    public final void onFileResult(String utteranceId, boolean error) {
        // An id that does not parse is logged and sets no flag, but progress is still published
        // with the current count.
        try {

            int i = Integer.parseInt(utteranceId);
            String p = error ? "File with index:'" + i + "' prepared with errors." :
                    "File with index:'" + i + "' prepared.";

            done[i] = true;
        } catch (NumberFormatException e) {
            Log.wtf("cxGenerateTts", "Failed parsing utteranceId to Integer: " + e.getMessage());
        }
        // Publishes the number of finished indexes, not the index itself.
        publishProgress(countDone());
    }
}
