/*
 * Drives text-to-speech preparation for an exercise settings screen: when an exercise holder
 * arrives, it derives the speech keys for the exercise type and, once the activity's TTS setup
 * helper reports a usable engine, hands them to a MediaSoundPlayer. The setup helper calls back
 * into this fragment through overrideCallback, which is set in onCreate and cleared in onDestroy.
 * Engine and voice callbacks route to checkEngine, which picks the locale, falls back to English
 * or shows a dialog. The hosting activity must implement both TtsProvider and MediaPlayerProvider,
 * since onCreate and startTask cast to them. Most callbacks return early once the fragment is no
 * longer attached.
 */
package app.workout.exercise.countdown;

import android.content.Intent;
import android.os.Bundle;

import app.ads.WorkoutHelper;
import app.activity.MediaPlayerProvider;
import app.speech.MediaSoundPlayer;
import app.speech.SettingsStore;
import app.speech.SpeechCallback;
import app.speech.SpeechEngine;
import app.speech.SpeechRunner;
import app.tts.TtsBillingHelper;
import app.tts.TtsSettings;
import app.tts.api.TtsProvider;
import app.tts.generation.KeyFlags;
import app.tts.generation.StageSpec;
import app.tts.generation.TtsKeyList;
import app.tts.generation.TtsSetupHelper;
import app.tts.generation.TtsVoiceOptions;
import app.tts.generation.callback.TtsCallbackMarker;
import app.tts.generation.callback.TtsCheckCallback;
import app.tts.generation.callback.TtsGenerationCallback;
import app.tts.generation.callback.TtsSetupCallback;
import app.tts.generation.callback.TtsVoiceDataCallback;
import app.tts2.TtsEngine;
import app.tts2.VoiceEntry;
import app.workout.definition.ExerciseHolder;

import java.util.Locale;

public abstract class BaseWorkoutFragment extends CountdownSettingsHost implements
        TtsVoiceDataCallback, TtsGenerationCallback, TtsCallbackMarker, TtsSetupCallback, TtsCheckCallback {

    public SpeechRunner resultHandler;
    /**
     * When true, the next onResume re-runs the TTS check once and then clears the flag.
     */
    public boolean resumeRefresh;
    public TtsSettings preferenceStore;
    public TtsSetupHelper checker;
    /**
     * Speech keys for the current exercise type, filled in onHolderReady and reused by checkEngine
     * both for the fallback speech and for the final start.
     */
    public String[] selectedNames;
    public boolean loading = false;
    /**
     * Set on the first holder delivery and not cleared in this class, so later deliveries only
     * refresh exercise.
     */
    public boolean started = false;
    public SpeechCallback dialogHelper;

    @Override
    public void onGenerated(TtsKeyList keys) {
        // Keys produced by generation go straight to playback without passing through checkEngine.
        startTask(keys.keys);
    }

    @Override
    public void onVoicesReady(final TtsEngine engine) {

        if (!isAttached()) {
            return;
        }

        checkEngine(engine);
    }

    /**
     * Resolves the voice for the stored locale tag. If none matches, it switches the stored locale
     * to an English voice when one exists, resets the settings store and TTS strings, speaks the
     * converted keys and warns the user. With no English voice either, it shows the no-TTS dialog.
     * A matching but uninstalled voice prompts a download, and an installed one starts playback
     * with selectedNames.
     */
    public final void checkEngine(TtsEngine engine) {
        String language = preferenceStore.getLocaleTag(getActivity());
        VoiceEntry entry = engine.findLanguage(language, true, checker.setVoiceList);

        if (entry == null) {
            if (engine.findEnglishLanguage(checker.setVoiceList) != null) {
                preferenceStore.setLocaleTag(engine.findEnglishLanguage(checker.setVoiceList).locale, getActivity());
                SettingsStore.getInstance(getActivity()).resetAll();
                WorkoutHelper.initTtsStrings(getActivity());
                String[] keys = selectedNames;

                String[] convertedKeys = new TtsBillingHelper(getActivity()).getValues(keys, getActivity());
                TtsVoiceOptions options = new TtsVoiceOptions(keys, convertedKeys, SpeechEngine.getInstance(getActivity()), SettingsStore.getInstance(getActivity()));
                // Attachment is checked again here so the speak request is skipped if the fragment
                // has detached by this point.
                if (isAttached()) resultHandler.speak(options);


                WorkoutHelper.showTtsLanguageWarning(preferenceStore, getActivity());
            } else {
                WorkoutHelper.showNoTtsDialog(getActivity());
            }
        } else if (!entry.info.isInstalled(checker.setVoiceList)) {
            WorkoutHelper.showTtsDownloadDialog(entry.info.locale, getActivity());
        } else {
            startTask(selectedNames);
        }
    }

    @Override
    public void onInitFailed() {
        WorkoutHelper.showNoTtsDialog(getActivity());
    }

    @Override
    public void onNoVoices() {
        if (!isAttached()) {
            return;
        }
        checker.installVoiceData();
    }

    @Override
    public void onEngineSelected(TtsEngine engine) {
        if (!isAttached()) {
            return;
        }
        checkEngine(engine);
    }

    @Override
    public void onFilesMissing(KeyFlags flags) {
        if (!isAttached()) {
            return;
        }

        // Missing files are passed to dialogHelper only when the TTS setup is valid; otherwise the
        // connecting state is shown instead.
        if (!checker.isTtsValid()) {
            checker.showConnecting();
        } else {
            dialogHelper.onFilesMissing(flags);
        }
    }

    @Override
    public void onAllValid() {
        if (!isAttached()) {
            return;
        }
        dialogHelper.onAllValid();
    }

    @Override
    public void onGenerationFailed() {
    }

    @Override
    public void onSetupEnd() {
    }

    @Override
    public void speak(TtsVoiceOptions options) {
        if (!isAttached()) {
            return;
        }
        resultHandler.speak(options);
    }

    @Override
    public void speak(TtsVoiceOptions spec, Locale locale) {
        if (!isAttached()) {
            return;
        }
        resultHandler.speak(spec, locale);
    }

    @Override
    public void onHolderReady(ExerciseHolder holder) {
        exercise = holder.exercise;

        // A holder arriving while loading, or after the first start, only updates exercise above.
        if (loading || started) return;

        started = true;

        selectedNames = WorkoutHelper.getExerciseDataColumns(exercise.getExerciseType());

        // Playback starts at once only when the TTS setup is already valid. Otherwise
        // showConnecting runs, and the keys stay in selectedNames for checkEngine to use later.
        if (!checker.isTtsValid()) {
            checker.showConnecting();
        } else {
            startTask(selectedNames);
        }
    }

    public void startTask(String[] keys) {

        if (!isAttached()) {
            return;
        }

        // A fresh player is built on each call around the activity's MediaPlayer, with this
        // fragment passed as its callback target.
        final MediaSoundPlayer player = new MediaSoundPlayer(
                ((MediaPlayerProvider) getActivity()).getMediaPlayer(),
                this, getActivity());

        player.spec = new StageSpec(keys,
                SpeechEngine.getInstance(getActivity()),
                SettingsStore.getInstance(getActivity()));

        player.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Activity results reach the checker only while attached, and only after super has handled
        // them.
        if (!isAttached()) return;

        if (checker != null) checker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The checker comes from the activity. This fragment only registers itself as the override
        // callback, and onDestroy removes it so the checker no longer calls into a destroyed
        // fragment.
        checker = ((TtsProvider) getActivity()).getStages();
        checker.overrideCallback = this;
        dialogHelper = new SpeechCallback(this, getActivity());
        resultHandler = new SpeechRunner(checker, this, getActivity());
        preferenceStore = new TtsSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (checker != null) checker.overrideCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared whether or not a check ran, so each request triggers at most one
        // re-check.
        if (resumeRefresh) checker.checkTts();
        resumeRefresh = false;
    }
}
