/*
 * Reads a Lollipop Voice's feature strings once, in the constructor, into boolean flags.
 */
package app.tts2;

import android.annotation.TargetApi;
import android.os.Build;
import android.speech.tts.Voice;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VoiceFeatures
{
	public Voice voice;
	public boolean installed;
	public boolean legacySetLanguageVoice;
	public boolean male;
	public boolean female;

	public VoiceFeatures(Voice voice)
	{
		this.voice = voice;

		// installed defaults to true and only a notInstalled feature clears it; matching ignores
		// case, and male and female can both be set.
		installed = true;
		for (String x : voice.getFeatures())
		{
			if ("notInstalled".equalsIgnoreCase(x))
			{
				installed = false;
			}
			if ("legacySetLanguageVoice".equalsIgnoreCase(x))
			{
				legacySetLanguageVoice = true;
			}
			if ("male".equalsIgnoreCase(x))
			{
				male = true;
			}
			if ("female".equalsIgnoreCase(x))
			{
				female = true;
			}
		}
	}
}
