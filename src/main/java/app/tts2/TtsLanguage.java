/*
 * Holds one language of a TtsEngine: its tag, its display name, a pre-API-21 install flag, and the
 * voices that TtsEngine.addVoices attaches. On API 21+ isInstalled is true if any voice is
 * installed, or, when there are no voices, if the engine reports the locale as available. Below
 * API 21 it returns the stored flag. getBestVoice picks the highest-quality voice, and the legacy
 * flag breaks ties.
 */
package app.tts2;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import app.locale2.LocaleTag;

import java.util.ArrayList;
import java.util.List;

public class TtsLanguage
{
    public String locale;

    public String name;

    /**
     * Only read below API 21; on later versions isInstalled ignores it.
     */
    public boolean installed;

    public TtsEngine engine;

    /**
     * Starts empty and is filled only by addVoices.
     */
    public List<VoiceFeatures> voices = new ArrayList<>();

    public TtsLanguage(String name, String locale, TtsEngine engine)
    {
        this.name = name;
        this.engine = engine;
        this.locale = locale;
    }

    public TtsLanguage(String name, String locale, TtsEngine engine, boolean installed)
    {
        this.name = name;
        this.engine = engine;
        this.locale = locale;
        this.installed = installed;
    }

    /**
     * On API 21+ with no voices and a null tts, the result is false.
     */
    public boolean isInstalled(TextToSpeech tts)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (hasVoices())
            {
                for (int i = 0; i < voices.size(); i++)
                {
                    if (voices.get(i).installed)
                    {
                        return true;
                    }
                }

            }
            else if (tts != null)
            {
                LocaleTag localeTag = new LocaleTag(locale);
                if (localeTag.toLocale() == null)
                    return false;
                // LANG_AVAILABLE, LANG_COUNTRY_AVAILABLE and LANG_COUNTRY_VAR_AVAILABLE count as
                // installed; missing-data or unsupported codes fall through to false.
                int availability = tts.isLanguageAvailable(localeTag.toLocale());
                if (TextToSpeech.LANG_AVAILABLE == availability || TextToSpeech.LANG_COUNTRY_AVAILABLE == availability
                    || TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE == availability)
                    return true;
            }
            return false;
        }
        else
        {
            return installed;
        }
    }

    /**
     * Returns the first voice whose name equals the given one exactly; the result is null below
     * API 21, for an empty name, or when there is no match.
     */
    public VoiceFeatures findVoice(String voice)
    {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return null;
        if(hasVoices() && !TextUtils.isEmpty(voice))
        {
            for(int i=0;i<voices.size();i++)
            {
                if(voice.equals(voices.get(i).voice.getName()))
                {
                    return voices.get(i);
                }
            }
        }
        return null;
    }

    public boolean hasVoices()
    {
        if(voices!=null && voices.size()>0)
            return true;
        else
            return false;
    }

    /**
     * With installed set, voices not installed are skipped. A strictly higher quality replaces the
     * current pick, and an equal quality replaces it only when the new voice has
     * legacySetLanguageVoice, so the last such voice wins a tie. The result is null when no voice
     * qualifies.
     */
    public final VoiceFeatures getBestVoice(boolean installed)
    {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return null;

        if(!hasVoices())
            return null;

        VoiceFeatures bestVoice=null;
        for(int i=0;i<voices.size();i++)
        {
            if(installed && !voices.get(i).installed)
                continue;


            if(bestVoice == null)
                bestVoice = voices.get(i);
            else
            {
                if (voices.get(i).voice.getQuality() > bestVoice.voice.getQuality())
                {
                    bestVoice = voices.get(i);
                }
                else if (voices.get(i).voice.getQuality() >= bestVoice.voice.getQuality() && voices.get(i).legacySetLanguageVoice)
                {
                    bestVoice = voices.get(i);
                }
            }
        }
        return bestVoice;
    }

    /**
     * Considers only installed voices.
     */
    public VoiceFeatures getBestVoice()
    {
         return getBestVoice(true);

    }

    /**
     * Passes a null tts, so on API 21+ a language without voices prints Installed: false.
     */
    @Override
    public String toString()
    {
        return "Name: " + name + ", Locale: "+locale+", Installed: "+ isInstalled(null)+"";
    }
}
