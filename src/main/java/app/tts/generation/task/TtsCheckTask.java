/*
 * Checks each stored TTS audio file in the background, saving its playback duration and flagging
 * invalid ones. spec must be set before execute, since onPreExecute throws otherwise; it supplies
 * the keys, the SoundPathStore that maps keys to paths, and the PlaybackTimes store. Files are
 * checked in key order, publishing progress 1 to n. onPostExecute reports onFilesMissing with
 * KeyFlags built from the keys and invalid flags, or onAllValid, unless cancelled.
 */
package app.tts.generation.task;

import android.media.MediaPlayer;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import app.audio.AudioFileValidator;
import app.audio.validation.ValidationResult;
import app.resources.strings.StringIds;
import app.tts.generation.KeyFlags;
import app.tts.generation.StageSpec;
import app.tts.generation.callback.TtsCheckCallback;
import app.tts.prefs.PlaybackTimes;
import app.tts.prefs.SoundPathStore;

import java.lang.ref.WeakReference;

/**
 * Checks the TTS audio files, recording the duration of valid files and flagging invalid ones.
 */
public abstract class TtsCheckTask extends TtsProgressTask {

    public boolean allValid = true;
    public StageSpec spec;
    /**
     * One flag per key, sized in doInBackground; entries after an early stop keep their default
     * false.
     */
    public boolean[] invalid;
    /**
     * Held weakly; if the callback has been collected, onPostExecute reports nothing.
     */
    public WeakReference<TtsCheckCallback> callbackRef;
    public MediaPlayer player;

    public TtsCheckTask(MediaPlayer player, TtsCheckCallback callback, FragmentActivity activity) {

        activityRef = new WeakReference<FragmentActivity>(activity);
        this.callbackRef = new WeakReference<TtsCheckCallback>(callback);
        this.player = player;
        // Resets the static stop flag shared by all TtsProgressTask instances, so creating any
        // task re-enables them all.
        globallyStopped = false;
    }

    @Override
    public String tag() {
        return "cxCheckTts";

    }

    @Override
    public int maxProgress() {
        return spec.keys.length;
    }

    @Override
    public String message() {
        return activityRef.get().getString(StringIds.cx_ttsGeneration_checkingTtsAudioFiles);
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
            //ignored
        }

        AudioFileValidator validator = new AudioFileValidator();
        String[] keys = spec.keys;
        invalid = new boolean[keys.length];
        SoundPathStore store = spec.store;
        PlaybackTimes times = spec.timeStore;

        AudioFileValidator.ValidationRequest req = new AudioFileValidator().new ValidationRequest();
        // Prepare is delayed only when the device manufacturer or brand matches the named value,
        // compared ignoring case.
        req.delayBeforePrepare = "Oppo".equalsIgnoreCase(Build.MANUFACTURER)  || "Oppo".equalsIgnoreCase(Build.BRAND) ;
        req.enabled = false;
        req.player = player;

        for (int i = 0; i < keys.length; i++) {
            if (cancelled) {
                allValid = false;
                break;
            }
            if (!isActivityValid()) {
                break;
            }
            publishProgress(i + 1);
            req.path = store.getSoundPath(keys[i]);

            ValidationResult result = validator.validate(req);
            // A result with error set is validated once more after 250 ms, and the second result
            // is used whatever it says.
            if (result.error) {
                String pathError = "Stage file error: '" + keys[i] + "' - retry";
                try {
                    Thread.sleep(250);
                } catch (Exception e) {
                }
                result = validator.validate(req);

            }
            // Invalid files save a duration of 0 and clear allValid. For example, with three keys
            // where only the second fails, invalid becomes {false, true, false} and the saved
            // times are d0, 0, d2.
            if (!result.valid) {
                String invalidMessage = "Stage file invalid: '" + keys[i] + "'";
                invalid[i] = true;
                times.saveTime(keys[i], 0);
                this.allValid = false;
            } else {
                String valid = "Stage file valid: '" + keys[i] + "', with time: " + result.durationMs;
                invalid[i] = false;
                times.saveTime(keys[i], result.durationMs);
            }


        }
        return null;
    }

    @Override
    public void onPostExecute(Void val) {
        super.onPostExecute(val);
        // super has already closed the dialog; either AsyncTask cancellation or dialog
        // cancellation suppresses both callbacks.
        if (isCancelled() || cancelled) {
            return;
        }

        if (!allValid) {
            if (callbackRef != null && callbackRef.get() != null) {
                TtsCheckCallback callback = callbackRef.get();
                KeyFlags genFlags = new KeyFlags(spec.keys, invalid);
                callback.onFilesMissing(genFlags);
            }


        } else {
            if (callbackRef != null && callbackRef.get() != null) {
                TtsCheckCallback callback = callbackRef.get();
                callback.onAllValid();
            }
        }

    }

    @Override
    public void onPreExecute() {
        if (spec == null) throw new IllegalStateException("Check state data not set");

        super.onPreExecute();


    }
}
