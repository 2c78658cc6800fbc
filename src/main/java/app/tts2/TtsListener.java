/*
 * Callback pair signalled when speech starts and when it ends.
 */
package app.tts2;

public interface TtsListener
{
	public void onSpeechStart();

	public void onSpeechEnd();
}
