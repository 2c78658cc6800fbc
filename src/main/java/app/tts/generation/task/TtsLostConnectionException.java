/*
 * Checked exception whose message becomes errorMessage when the TTS connection is lost.
 */
package app.tts.generation.task;

public class TtsLostConnectionException extends Exception {
    public TtsLostConnectionException(String message) {
        super(message);
    }
}
