/*
 * Receives TtsCheckTask's outcome: per-key invalid flags, or that all files are valid.
 */
package app.tts.generation.callback;

import app.tts.generation.KeyFlags;

public interface TtsCheckCallback {

    void onFilesMissing(KeyFlags genFlags);

    void onAllValid();

}
