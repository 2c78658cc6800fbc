/*
 * Holds a TtsLanguage together with whether it is selected.
 */
package app.tts2;

public class VoiceEntry
{
	public TtsLanguage info;
	public boolean selected;

	public VoiceEntry(TtsLanguage info, boolean selected)
	{
		this.info = info;
		this.selected = selected;
	}
}
