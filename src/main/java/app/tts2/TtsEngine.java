/*
 * Models one text-to-speech engine: its package name, its label, and the languages it reports, and
 * chooses a language for a locale tag. setLanguages must run first, because it builds the
 * languages array from the engine's check-data list. addVoices then attaches API 21+ Voice objects
 * to those languages by matching ISO3 language and country, and it throws if languages is still
 * null. findLanguageMatch looks for an exact tag first and then falls back to a ranked match on
 * the language part. findEnglishLanguage uses it with the device country, and otherwise picks the
 * best installed language. Each TtsLanguage keeps a back-reference to this engine.
 */
package app.tts2;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;

import app.locale2.LocaleTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;

public class TtsEngine
{
    /**
     * Used both as the engine name passed to TextToSpeech and as the key compared with
     * EngineInfo.name.
     */
    public String packageName;

    /**
     * Stays null until setLanguages runs; hasLanguages guards every read in the matching methods.
     * Its order follows the sorted raw tags.
     */
    public TtsLanguage languages[];

    /**
     * Stays empty if the first constructor finds no engine whose name matches packageName.
     */
    public String label = "";

    /**
     * Copies the label of the first installed engine whose name equals packageName and stops
     * there; no languages are loaded.
     */
    public TtsEngine(String packageName, TextToSpeech tts)
    {
        this.packageName = packageName;
        List<TextToSpeech.EngineInfo> engineInfos = tts.getEngines();
        for (int i = 0; i < engineInfos.size(); i++)
        {
            if (packageName.equals(engineInfos.get(i).name))
            {
                label = engineInfos.get(i).label;
                return;
            }
        }
    }

    /**
     * Takes a label that is already known, so no engine lookup is done.
     */
    public TtsEngine(String packageName, String label)
    {
        this.packageName = packageName;
        this.label = label;
    }

    /**
     * The second argument is passed as exactMatch and installed is always false, so an exact tag
     * is returned whatever its install state.
     */
    public VoiceEntry findLanguage(String tag, boolean requestInstalled, TextToSpeech tts)
    {
        return this.findLanguageMatch(tag, requestInstalled, false, tts);
    }

    /**
     * Returns null when the tag is empty or no languages are set. Otherwise it makes an exact-tag
     * pass and then, unless exactMatch is set, a pass over languages sharing the tag's language
     * part. The VoiceEntry's second constructor argument is true only for an exact hit.
     */
    public VoiceEntry findLanguageMatch(String tag, boolean exactMatch, boolean installed, TextToSpeech tts)
    {
        if (!TextUtils.isEmpty(tag) && hasLanguages())
        {
            TtsLanguage exactLanguage = null;
            // Only the first language whose locale string equals the tag exactly is considered.
            // When installed is required and that language is not installed, it is remembered and
            // the loop stops.
            for (int i = 0; i < languages.length; i++)
            {
                if (tag.equals(languages[i].locale))
                {
                    if (!installed)
                        return new VoiceEntry(languages[i], true);
                    else
                    {
                        if (languages[i].isInstalled(tts))
                            return new VoiceEntry(languages[i], true);
                        else
                        {
                            // This uninstalled exact match is kept as a fallback that ranks below
                            // installed same-language matches.
                            exactLanguage = languages[i];
                            break;
                        }
                    }
                }
            }

            // In exact mode the fallback pass is skipped: an uninstalled exact match comes back
            // with false, and no exact match gives null.
            if (exactMatch)
            {// don't return language match
                if (exactLanguage != null)
                    return new VoiceEntry(exactLanguage, false);
                else
                    return null;
            }

            TtsLanguage countryLanguage = null;
            TtsLanguage countryLanguageP = null;
            TtsLanguage nameLanguage = null;
            TtsLanguage nameLanguageP = null;
            String compare = null;
            // The tag is split as language-country-variant. For example, "eng-usa-x" gives lang
            // "eng", cou "USA" and variant "x", while "eng" gives only lang "eng". Only lang is
            // used in the comparison below.
            String lang = "eng";
            String cou;
            String variant = "";

            if (!TextUtils.isEmpty(tag))
            {
                int firstPos = tag.indexOf("-");
                if (firstPos > -1)
                {
                    lang = tag.substring(0, firstPos).toLowerCase();
                    firstPos++;
                    int secondPos = tag.indexOf("-",firstPos);
                    if(secondPos >-1)
                    {
                        cou = tag.substring(firstPos, secondPos).toUpperCase();
                        secondPos++;
                        variant = tag.substring(secondPos);
                    }
                    else
                    {
                        cou = tag.substring(firstPos).toUpperCase();
                    }
                }
                else
                {
                    lang = tag.toLowerCase();
                }
            }

            if (lang == null)
            {
                lang = "";
            }

            // Each language's locale is cut to its lowercase language part the same way. An empty
            // locale counts as "eng".
            for (int i = 0; i < languages.length; i++)
            {
                String code = languages[i].locale;
                if (!TextUtils.isEmpty(code))
                {
                    int dashPos = code.indexOf("-");
                    if (dashPos > -1)
                    {
                        compare = code.substring(0, dashPos).toLowerCase();
                        dashPos++;
                        String comparedCountry;
                        String comparedVariant = "";
                        int secondDashPos = code.indexOf("-", dashPos);
                        if(secondDashPos>-1)
                        {
                            comparedCountry = code.substring(dashPos, secondDashPos).toUpperCase();
                            secondDashPos++;
                            comparedVariant = code.substring(secondDashPos);
                        }
                        else
                        {
                            comparedCountry = code.substring(dashPos).toUpperCase();
                        }
                    }
                    else
                    {
                        compare = code.toLowerCase();
                    }
                }
                else
                {
                    compare = "eng";
                }

                if (compare == null)
                    compare = "";
                // Same-language hits are sorted into four slots: "eng-USA" versus any other
                // locale, each split by install state (the P slots hold uninstalled ones). A later
                // hit overwrites an earlier one, so the last language in each slot wins.
                if (lang.equals(compare))
                {
                    if (languages[i].isInstalled(tts))
                    {
                        if ("eng-USA".equals(languages[i].locale))
                            countryLanguage = languages[i];
                        else
                            nameLanguage = languages[i];
                    }
                    else
                    {
                        if ("eng-USA".equals(languages[i].locale))
                            countryLanguageP = languages[i];
                        else
                            nameLanguageP = languages[i];
                    }
                }
            }

            // Priority order: installed "eng-USA", installed other same-language, uninstalled
            // exact match, uninstalled "eng-USA", uninstalled other. Example: with installed
            // required, tag "eng-GBR", an uninstalled "eng-GBR" and an installed "eng-AUS", the
            // result is "eng-AUS".
            if (countryLanguage != null)
            {
                return new VoiceEntry(countryLanguage, false);
            }
            else if (nameLanguage != null)
            {
                return new VoiceEntry(nameLanguage, false);
            }
            else if (exactLanguage != null)
            {
                return new VoiceEntry(exactLanguage, false);
            }
            else if (countryLanguageP != null)
            {
                return new VoiceEntry(countryLanguageP, false);
            }
            else if (nameLanguageP != null)
            {
                return new VoiceEntry(nameLanguageP, false);
            }
        }
        return null;
    }

    /**
     * Builds "eng-" plus the ISO3 country of the default Locale, so a US default gives "eng-USA".
     * If getISO3Country throws, match stays empty and the tag becomes "eng-", which parses as
     * language "eng" with no country.
     */
    public TtsLanguage findEnglishLanguage(TextToSpeech tts)
    {
        String match="";
        Locale cc = Locale.getDefault();
        try
        {
            match = cc.getISO3Country();
        }
        catch (MissingResourceException e)
        {

        }
        String log = "Find matching English language for: eng-" + match;
        if (match == null)
        {
            match = "";
            try
            {
                match = cc.getISO3Country();
            }
            catch (MissingResourceException e)
            {

            }
        }
        match = "eng-"+match;

        // Asks for installed languages and accepts the result only if it really is installed,
        // since the fallback ranking can return uninstalled languages.
        VoiceEntry entry = findLanguageMatch(match, false, true, tts);
        if (entry != null && entry.info.isInstalled(tts))
        {
            log = "Found matching English language: " + entry.info.locale;
            return entry.info;
        }

        // The fallback scans every language, not only English ones. The first installed language
        // replaces an uninstalled pick. On API 21+ a later installed language replaces the current
        // one only when both have a best installed voice and its quality is strictly higher. If
        // nothing is installed, the first language is kept. With no languages the result is null.
        TtsLanguage lang = null;
        if (hasLanguages())
        {
            for (int j = 0; j < languages.length; j++)
            {
                if (languages[j].isInstalled(tts))
                {
                    if (lang == null || (lang != null && !lang.isInstalled(tts)))
                        lang = languages[j];
                    else
                    {
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && languages[j].getBestVoice() != null)
                        {
                            if (lang.getBestVoice() != null && languages[j].getBestVoice().voice.getQuality() > lang.getBestVoice().voice.getQuality())
                            {
                                lang = languages[j];
                            }
                        }
                    }
                }
                else if (lang == null)
                {
                    lang = languages[j];
                }
            }
        }
        if (lang != null)
        {
            log = "Didn't find matching English language, use: " + lang.locale;
        }
        return lang;
    }

    public boolean hasLanguages()
    {
        if (languages != null && languages.length > 0)
            return true;
        else
            return false;
    }

    /**
     * Sorts the caller's list in place and then overwrites each entry with a display name, so the
     * list passed in is changed. Example: a raw tag becomes locales[i] = its formatted tag and
     * names[i] = its Locale display name, or the formatted tag when LocaleTag yields no Locale.
     */
    public LanguageList setLanguages(ArrayList<String> ttsLanguages, TextToSpeech tts)
    {
        Collections.sort(ttsLanguages);

        String[] locales = new String[ttsLanguages.size()];
        languages = new TtsLanguage[ttsLanguages.size()];
        for (int i = 0; i < ttsLanguages.size(); i++)
        {
            LocaleTag loc = new LocaleTag(ttsLanguages.get(i));
            locales[i] = loc.formatTag();
            Locale lcl = loc.toLocale();
            if (lcl != null)
                ttsLanguages.set(i, lcl.getDisplayName());
            else
            {
                ttsLanguages.set(i, loc.formatTag());
            }
        }

        String[] names = new String[ttsLanguages.size()];
        // This copy is made after the loop, so names holds the display names while locales holds
        // the formatted tags, index-aligned with languages.
        ttsLanguages.toArray(names);

        boolean versionGreater = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

        for (int i = 0; i < ttsLanguages.size(); i++)
        {
            // On API 21+ the install state is later derived from voices. Below it, the state is
            // fixed here once.
            if (versionGreater)
            {
                languages[i] = new TtsLanguage(names[i], locales[i], this);
            }
            else
            {
                LocaleTag localeTag = new LocaleTag(locales[i]);
                // LANG_COUNTRY_AVAILABLE or a higher code, such as country plus variant, counts as
                // installed; plain LANG_AVAILABLE does not.
                boolean installed = tts.isLanguageAvailable(localeTag.toLocale()) >= TextToSpeech.LANG_COUNTRY_AVAILABLE;
                languages[i] = new TtsLanguage(names[i], locales[i], this, installed);
                String log = "Added tts language: " + languages[i].toString();
            }
        }
        return new LanguageList(names, locales);
    }


    /**
     * Does nothing below API 21 and throws if setLanguages has not run. Each voice is added to the
     * first language whose ISO3 language and ISO3 country both equal the voice's, and the break
     * keeps a voice from being added twice. Example: a voice with locale en_US goes to the
     * language "eng-USA".
     */
    public void addVoices(Set<Voice> ttsVoices)
    {
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP)
            return;

        if(languages==null)
            throw new IllegalStateException("Set tts languages first");
        if(ttsVoices!=null && ttsVoices.size()!=0)
        {
            Iterator<Voice> it = ttsVoices.iterator();
            while(it.hasNext())
            {
                Voice voiceFromTts = it.next();
                for(int i=0;i<languages.length;i++)
                {
                    String country = "";
                    Locale locale = voiceFromTts.getLocale();
                    Locale locLocale = new LocaleTag(languages[i].locale).toLocale();
                    String lang = "";
                    try
                    {
                        // If the ISO3 lookup fails, lang becomes empty, which skips this voice for
                        // every language.
                        lang = locale.getISO3Language();
                    }
                    catch (MissingResourceException e)
                    {
                        lang = "";
                    }
                    String curLang = null;
                    if(!TextUtils.isEmpty(lang) && locLocale != null)
                    {
                        try
                        {
                            curLang = locLocale.getISO3Language();
                        }
                        catch (MissingResourceException e)
                        {
                            curLang = "";
                        }
                        if (!TextUtils.isEmpty(curLang))
                        {
                            if (lang == null)
                            {
                                lang = "";
                                try
                                {
                                    lang = locale.getISO3Language();
                                }
                                catch (MissingResourceException e)
                                {

                                }
                            }

                            if (curLang == null)
                            {
                                curLang = "";
                                try
                                {
                                    curLang = locLocale.getISO3Language();
                                }
                                catch (MissingResourceException e)
                                {

                                }
                            }

                            if (lang.equals(curLang))
                            {
                                country = "";
                                String curCountry = null;
                                try
                                {
                                    country = locale.getISO3Country();
                                }
                                catch (MissingResourceException e)
                                {

                                }
                                // A voice without a country, or a language tag without one, never
                                // matches, so such voices are not attached.
                                if (TextUtils.isEmpty(country))
                                {
                                    country = "";
                                }
                                else
                                {
                                    try
                                    {
                                        curCountry = locLocale.getISO3Country();
                                    }
                                    catch (MissingResourceException e)
                                    {

                                    }
                                    if (TextUtils.isEmpty(curCountry))
                                    {
                                        curCountry = "";
                                    }
                                    else
                                    {

                                        String subCountry = "";
                                        try
                                        {
                                            subCountry = country != null ? country : locale.getISO3Country();
                                        }
                                        catch (MissingResourceException e)
                                        {

                                        }
                                        String curSubCountry = "";
                                        try
                                        {
                                            curSubCountry = curCountry != null ? curCountry : locLocale.getISO3Country();
                                        }
                                        catch (MissingResourceException e)
                                        {

                                        }

                                        // country and curCountry are already non-empty here, so
                                        // this compares the two ISO3 country codes directly.
                                        if (subCountry.equals(curSubCountry))
                                        {
                                            String log = "Added tts voice: " + voiceFromTts.toString();
                                            languages[i].voices.add(new VoiceFeatures(voiceFromTts));
                                            break;
                                        }

                                    }
                                }
                            }

                        }
                    }

                }

            }

            for(int j=0;j<languages.length;j++)
            {
                String log = "Added tts language: " + languages[j].toString();
            }

        }
    }

    /**
     * Non-static inner class holding two parallel arrays; index i of names and of codes describes
     * the same entry as languages[i].
     */
    public class LanguageList
    {
        public String[] names;

        public String[] codes;

        public LanguageList(String[] names, String[] codes)
        {
            this.names = names;
            this.codes = codes;
        }
    }
}
