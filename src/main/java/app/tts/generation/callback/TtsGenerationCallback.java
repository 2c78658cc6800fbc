package app.tts.generation.callback;

import app.tts.generation.TtsKeyList;

/**
 * Receives the outcome of a TtsGenerateTask run.
 */
public interface TtsGenerationCallback {
    /**
     * Called when Generation successfully completes. Returns the keys of generated files.
     */
    void onGenerated(TtsKeyList generatedKeys);

    void onGenerationFailed();


}
