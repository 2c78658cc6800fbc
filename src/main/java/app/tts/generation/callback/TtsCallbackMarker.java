/*
 * Empty marker interface; it declares no methods for implementers.
 */
package app.tts.generation.callback;

public interface TtsCallbackMarker {
}
