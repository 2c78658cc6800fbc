/*
 * Forwards TextToSpeech utterance completions and errors to TtsGenerateTask.onFileResult, where
 * the utterance id is the text index; start events are ignored.
 */
package app.tts.generation.task;

import android.speech.tts.UtteranceProgressListener;

public class TtsUtteranceListener extends UtteranceProgressListener {

    public final TtsGenerateTask task;

    public TtsUtteranceListener(TtsGenerateTask task) {
        this.task = task;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        task.onFileResult(utteranceId, false);
    }

    @Override
    public void onError(String utteranceId) {
        task.onFileResult(utteranceId, true);
    }
}
