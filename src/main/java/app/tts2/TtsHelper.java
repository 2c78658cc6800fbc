/*
 * Wraps an Android TextToSpeech engine to change its language and voice. setLocale first finds the
 * engine's current locale: the active voice's locale (Lollipop and later), then the default
 * language, then the current language. It calls setLanguage only when that locale differs from the
 * requested one and the engine reports the requested one as available. setVoiceByName picks an
 * engine voice by exact name on Lollipop and later.
 */
package app.tts2;

import android.annotation.TargetApi;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;

import app.util.TextBuilder;

import java.util.Locale;
import java.util.Set;

public class TtsHelper
{
	public TextToSpeech engine;

	public TtsHelper(TextToSpeech engine)
	{
		this.engine = engine;
	}

	public void setLocale(Locale locale)
	{
		if (locale == null)
		{
			return;
		}

		// old stays null when no source reports a locale, and then the availability check always
		// runs.
		Locale old = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			try
			{
				if (engine.getVoice() != null)
				{
					old = engine.getVoice().getLocale();
				}
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
		}

		if (old == null)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
			{
				try
				{
					// getDefaultLanguage is preferred; a null result or any throw falls back to
					// getLanguage.
					if (engine.getDefaultLanguage() != null)
					{
						old = engine.getDefaultLanguage();
					} else
					{
						old = engine.getLanguage();
					}
				}
				catch (Throwable e)
				{
					e.printStackTrace();
					old = engine.getLanguage();
				}
			} else
			{
				old = engine.getLanguage();
			}
		}

		if (old != null)
		{
			TextBuilder.of("Current TTS locale: ")
					.append(old.getLanguage())
					.append(!TextUtils.isEmpty(old.getCountry()) ? TextBuilder.of("-").append(old.getCountry()).toString() : "")
					.toString();
		}
		TextBuilder.of("Trying to set TTS locale: ")
				.append(locale.getLanguage())
				.append(!TextUtils.isEmpty(locale.getCountry()) ? TextBuilder.of("-").append(locale.getCountry()).toString() : "")
				.toString();

		boolean set = false;
		if (old != null)
		{
			// Equal locales skip setLanguage, e.g. en-US already active and en-US requested.
			if (old.equals(locale))
			{
				set = true;
			}
		}

		if (!set)
		{
			// Results of LANG_COUNTRY_AVAILABLE or higher (country or variant match) and
			// LANG_AVAILABLE (language only) both lead to setLanguage; negative results such as
			// missing data or not supported do not.
			if (engine.isLanguageAvailable(locale) >= TextToSpeech.LANG_COUNTRY_AVAILABLE)
			{
				engine.setLanguage(locale);
			} else if (engine.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE)
			{
				engine.setLanguage(locale);
			} else
			{
				// other availability results leave the language unchanged
				engine.isLanguageAvailable(locale);
			}
		}
	}

	/**
	 * Android Lollipop and above
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public boolean setVoiceByName(String name)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			if (TextUtils.isEmpty(name))
			{
				return false;
			}

			String message = "Set TTS voice name: " + name;
			try
			{
				Set<Voice> voices = engine.getVoices();
				for (Voice voice : voices)
				{
					if (voice.getName().equals(name))
					{
						// setVoice returns 0 (TextToSpeech.SUCCESS) on success; the first name
						// match decides the result and later voices are not checked.
						if (engine.setVoice(voice) == 0)
						{
							return true;
						}
						else
						{
							return false;
						}
					}
				}
			}
			catch (Throwable t)
			{
				// Any exception, including one from getVoices, ends the search with false.
				t.getMessage();
			}
		}
		return false;
	}
}
