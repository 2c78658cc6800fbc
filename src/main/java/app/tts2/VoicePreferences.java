/*
 * Stores a TTS locale tag, a voice name and a voice value in the default SharedPreferences, each
 * under a key that the subclass passes to the constructor. Every setter writes synchronously with
 * commit. getLocale reads the tag through getLocaleTag, which seeds it from the system default on
 * first use, and maps it to a Locale through Iso3LocaleMap. getVoiceName falls back to the
 * engine's current voice when no name is stored.
 */
package app.tts2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import app.locale2.Iso3LocaleMap;
import app.locale2.LocaleTag;

import java.util.Locale;

public abstract class VoicePreferences
{
	public final String localeKey;
	public final String voiceNameKey;
	public final String voiceKey;

	public VoicePreferences(String localeKey, String voiceNameKey, String voiceKey)
	{
		this.localeKey = localeKey;
		this.voiceNameKey = voiceNameKey;
		this.voiceKey = voiceKey;
	}

	public String getStoredValue(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString(voiceKey, "");
	}

	/**
	 * @return stored locale tag; the system default locale is stored and returned when none is set
	 */
	public String getLocaleTag(Context context)
	{
		String tag = PreferenceManager.getDefaultSharedPreferences(context).getString(localeKey, "");
		LocaleTag localeTag;

		// An empty or missing tag is replaced by the system default's tag and written back, so
		// later calls read the stored value.
		if (TextUtils.isEmpty(tag))
		{
			Locale def = Locale.getDefault();
			localeTag = new LocaleTag(def);
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(localeKey, localeTag.formatTag()).commit();
		} else
		{
			// A stored tag is parsed and reformatted, not returned raw.
			localeTag = new LocaleTag(tag);
		}

		return localeTag.formatTag();
	}

	public Locale getLocale(Context context)
	{
		LocaleTag tag = new LocaleTag(getLocaleTag(context));
		Locale locale = new Iso3LocaleMap().toLocale(tag);
		return locale;
	}

	public void setStoredValue(String value, Context context)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(voiceKey, value).commit();
	}

	public String getVoiceName(TextToSpeech texttospeech, Context context)
	{
		// The Voice API starts at Lollipop, so earlier versions always get an empty name.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			return "";
		}

		String storedVoice = PreferenceManager.getDefaultSharedPreferences(context).getString(voiceNameKey, "");

		if (TextUtils.isEmpty(storedVoice))
		{
			try
			{
				if (texttospeech.getVoice() != null)
				{
					return texttospeech.getVoice().getName();
				}
			} catch (Throwable e)
			{
			}

			return "";
		} else
		{
			return storedVoice;
		}
	}

	/**
	 * Stores the preferred voice name.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void setVoiceName(String voice, Context context)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(voiceNameKey, voice).commit();
	}

	public void setLocaleTag(String tag, Context context)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(localeKey, tag).commit();
	}
}
