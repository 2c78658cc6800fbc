package app.tts.generation.callback;

import app.tts.generation.TtsVoiceOptions;

import java.util.Locale;

/**
 * Delivers voice options, optionally together with their locale.
 */
public interface TtsVoiceDataCallback {

    void onVoiceOptions(TtsVoiceOptions options);

    void onVoiceOptionsLocale(TtsVoiceOptions options, Locale locale);
}
