/*
 * Receives TtsSetupHelper outcomes: checked voices, chosen engine, no voices, init failure, setup
 * end.
 */
package app.tts.generation.callback;

import app.tts2.TtsEngine;

public interface TtsSetupCallback {

    void onVoicesReady(TtsEngine completeEngine);

    void onSetupEnd();

    void onEngineSelected(TtsEngine completeEngine);

    void onNoVoices();

    void onInitFailed();

}
