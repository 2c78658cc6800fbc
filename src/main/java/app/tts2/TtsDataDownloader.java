/*
 * Starts ACTION_INSTALL_TTS_DATA from the given activity, optionally pinned to one package;
 * downloadData only calls download.
 */
package app.tts2;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

/**
 * Opens the TTS engine's screen that installs its voice data. An empty engine name leaves the
 * choice to the system; a missing screen is only logged.
 */
public class TtsDataDownloader
{
	public void download(String enginePackage, Activity activity)
	{
		try
		{
			Intent installIntent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
			// isEmpty is true for null too, so a null package behaves like an empty one.
			if (!TextUtils.isEmpty(enginePackage))
				installIntent.setPackage(enginePackage);
			activity.startActivity(installIntent);
		}
		catch (Exception e)
		{
			// Catches every exception, including ActivityNotFoundException when no activity
			// handles the intent.
			e.printStackTrace();
		}
	}

	public void downloadData(String enginePackage, Activity activity)
	{
		download(enginePackage, activity);
	}
}
