/*
 * Reports TTS setup outcomes as long toasts: onTtsMissing shows the
 * cx_ttsGeneration_lostConnectionWithTtsService string, and onSetupComplete shows
 * cx_ttsGeneration_noTtsSupport.
 */
package app.tts;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.resources3.StringIds;
import app.tts.generation.TtsSetupHelper;
import app.tts.generation.callback.TtsSetupCallback;

public class TtsStatusNotifier extends TtsSetupHelper
{
	public TtsStatusNotifier(TtsSetupCallback callback, FragmentActivity activity) {
		super(callback, activity);
	}

	@Override
	public void onTtsMissing()
	{
		Toast.makeText(activity, activity.getString(StringIds.cx_ttsGeneration_lostConnectionWithTtsService), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSetupComplete()
	{
		Toast.makeText(activity, activity.getString(StringIds.cx_ttsGeneration_noTtsSupport), Toast.LENGTH_LONG).show();
	}
}
