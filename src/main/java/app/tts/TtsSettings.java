/*
 * VoicePreferences configured with three fixed preference key names.
 */
package app.tts;

import app.tts2.VoicePreferences;

public class TtsSettings extends VoicePreferences
{
	public TtsSettings()
	{
		super("wlw_tts_a", "wlw_tts_c", "wlw_tts_b");
	}
}
