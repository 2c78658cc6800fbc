/*
 * Declares speaking with voice options, either with an explicit locale or without one.
 */
package app.tts.generation.callback;

import app.tts.generation.TtsVoiceOptions;

import java.util.Locale;

public interface TtsVoiceDataCallback {

    void speak(TtsVoiceOptions options);

    void speak(TtsVoiceOptions options, Locale locale);
}
