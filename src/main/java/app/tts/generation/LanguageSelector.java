/*
 * Picks one entry from a list of language strings to match the device's default locale.
 * getBestLanguage tries three steps in order. First it looks for an exact match on the composed
 * locale text. Next it looks for a prefix match on the bare code, with a fixed regional preference
 * for a few codes. Last it falls back to an English entry and then to the first entry. All lookups
 * go through findLanguageIndex, so the order of entries decides ties.
 */
package app.tts.generation;

import android.text.TextUtils;

import app.locale2.LocaleTag;

import java.util.Locale;

public class LanguageSelector
{
    /**
     * Candidate language strings. Order matters, because every search returns the first match and
     * entries[0] is the final fallback.
     */
    public CharSequence[] entries;

    public LanguageSelector(CharSequence[] entries)
    {
        this.entries = entries;
    }

    public String getBestLanguage()
    {
        String best;

        Locale locale = Locale.getDefault();
        LocaleTag localeTag = new LocaleTag(locale);

        String language;
        // With an empty country field only getCountry() is looked up. Otherwise getCountry() and
        // getLanguage() are joined with a hyphen, so eng and USA give eng-USA.
        if (TextUtils.isEmpty(localeTag.country))
        {
            language = localeTag.getCountry();
        }
        else
        {
            language = localeTag.getCountry() + "-" + localeTag.getLanguage();
        }

        int languageIndex = indexOfLanguage(language);
        if (languageIndex > -1)
        {
            // On an exact match the result comes from formatTag(), not from the composed string
            // that was searched.
            best = localeTag.formatTag();
        }
        else
        {
            // A prefix search on the bare code decides whether any entry for this language exists
            // before a regional variant is chosen.
            int bestLanguageIndex = findLanguageIndex(localeTag.getCountry(), true);

            if (bestLanguageIndex > -1)
            {
                // English goes through the getDefaultLanguage order instead of the prefix match.
                if ( "eng".equals(localeTag.getCountry()))
                {
                    best = getDefaultLanguage();
                }
                else if ( "fra".equals(localeTag.getCountry()))
                {
                    // Each region is tried in turn. For example, with entries {fra-CHE, eng-GBR},
                    // fra-FRA, fra-BEL, fra-CAN and fra all miss, so best becomes empty and the
                    // English fallback below returns eng-GBR.
                    best = "fra-FRA";
                    if (findLanguageIndex(best, false) > -1) { }
                    else
                    {
                        best = "fra-BEL";
                        if (findLanguageIndex(best, false) > -1) { }
                        else
                        {
                            best = "fra-CAN";
                            if (findLanguageIndex(best, false) > -1) { }
                            else
                            {
                                best = findLanguageIndex("fra", false) > -1 ? "fra" : "";
                            }
                        }
                    }
                }
                else if ("por".equals(localeTag.getCountry()))
                {
                    best = "por-POR";
                    if (findLanguageIndex(best, false) > -1) { }
                    else
                    {
                        best = "por-BRA";
                        if (findLanguageIndex(best, false) > -1) { }
                        else
                        {
                            best = findLanguageIndex("por", false) > -1 ? "por" : "";
                        }
                    }
                }
                else if ("spa".equals(localeTag.getCountry()))
                {
                    best = "spa-ESP";
                    if (findLanguageIndex(best, false) > -1) { }
                    else
                    {
                        best = "spa-USA";
                        if (findLanguageIndex(best, false) > -1) { }
                        else
                        {
                            best = "spa-MEX";
                            if (findLanguageIndex(best, false) > -1) { }
                            else
                            {
                                best = findLanguageIndex("spa", false) > -1 ? "spa" : "";
                            }
                        }
                    }
                }
                else if ("zho".equals(localeTag.getCountry()))
                {
                    best = "zho-CHN";
                    if (findLanguageIndex(best, false) > -1) { }
                    else
                    {
                        best = "zho-HKG";
                        if (findLanguageIndex(best, false) > -1) { }
                        else
                        {
                            best = "zho-TWN";
                            if (findLanguageIndex(best, false) > -1) { }
                            else
                            {
                                best = findLanguageIndex("zho", false) > -1 ? "zho" : "";
                            }
                        }
                    }
                }
                else
                {
                    bestLanguageIndex = findLanguageIndex(localeTag.getCountry(), true);
                    // Any other code takes the first entry that starts with it. For example, deu
                    // with entries {deu-AUT, deu-DEU} gives deu-AUT.
                    best = entries[bestLanguageIndex].toString();
                }
            }
            else best = "";
        }
        //-fall back to an English voice
        if (!TextUtils.isEmpty(best)) { }
        else
        {
            best = getDefaultLanguage();
            //-first language by default
            if (!TextUtils.isEmpty(best)) { }
            else
            {
                // If entries is empty, this step throws ArrayIndexOutOfBoundsException, because
                // nothing earlier matched.
                best = entries[0].toString();
            }
        }
        return best;
    }

    /**
     * Exact-match lookup only, with no prefix matching.
     */
    public final int indexOfLanguage(String language)
    {
        return findLanguageIndex(language, false);
    }

    /**
     * Returns the index of the first entry that equals language or, when startsWith is true,
     * begins with it. Returns -1 when no entry matches. A null language throws on the equals call.
     */
    public final int findLanguageIndex(String language, boolean startsWith)
    {
        for (int i = 0; i < entries.length; i++)
        {
            if (language.equals(entries[i].toString())
                || (startsWith && entries[i].toString().startsWith(language))) { return i; }
        }
        return -1;
    }

    /**
     * Tries eng-USA, eng-GBR, eng-AUS and then bare eng, each as an exact match. Returns an empty
     * string when none is present, so the caller can fall through to entries[0].
     */
    public final String getDefaultLanguage()
    {
        String language;
        if (findLanguageIndex("eng-USA", false) > -1)
        {
            language = "eng-USA";
        }
        else if (findLanguageIndex("eng-GBR", false) > -1)
        {
            language = "eng-GBR";
        }
        else if (findLanguageIndex("eng-AUS", false) > -1)
        {
            language = "eng-AUS";
        }
        else if (findLanguageIndex("eng", false) > -1)
        {
            language = "eng";
        }
        else
        {
            language = "";
        }
        return language;
    }
}
