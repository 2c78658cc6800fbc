/*
 * Builds two lookup tables from the platform's ISO code lists, keyed by three-letter country and
 * language codes, and toLocale uses them to turn a LocaleTag's three-letter codes into a Locale
 * with two-letter codes. Both tables are filled once in the constructor and then serve every
 * toLocale call.
 */
package app.locale2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

public class Iso3LocaleMap
{
    /**
     * Keys are uppercase three-letter country codes, such as "FRA", each mapped to a country-only
     * Locale.
     */
    public Map<String, Locale> countryLocales;
    /**
     * Keys are lowercase three-letter language codes, such as "fra", each mapped to a
     * language-only Locale.
     */
    public Map<String, Locale> languageLocales;

    public Iso3LocaleMap()
    {
        final String[] ISO3_Countries = Locale.getISOCountries();
        final int LEN_Countries = ISO3_Countries.length;
        countryLocales = new HashMap<String, Locale>(LEN_Countries);
        for (int i = 0; i < LEN_Countries; i++)
        {
            final String ISO3_Country = ISO3_Countries[i];
            final Locale locale = new Locale("", ISO3_Country);
            try
            {
                countryLocales.put(locale.getISO3Country(), locale);
            }
            catch (MissingResourceException e)
            {
                // No three-letter code for this country; leave it out of the map.
            }
        }

        final String[] ISO3_Languages = Locale.getISOLanguages();
        final int LEN_Languages = ISO3_Languages.length;
        languageLocales = new HashMap<String, Locale>(LEN_Languages);
        for (int i = 0; i < LEN_Languages; i++)
        {
            final String ISO3_Language = ISO3_Languages[i];
            final Locale locale = new Locale(ISO3_Language, "");
            try
            {
                languageLocales.put(locale.getISO3Language(), locale);
            }
            catch (MissingResourceException e)
            {
                // No three-letter code for this language; leave it out of the map.
            }
        }
    }

    public Locale toLocale(LocaleTag tag)
    {
        // The language code comes from tag.getCountry(), which returns the tag's language field;
        // "eng" in any letter case maps straight to "en".
        String localeLanguage = tag.getCountry();

        if ("eng".equals(localeLanguage.toLowerCase()))
        {
            localeLanguage = "en";
        }
        else
        {
            // Tries the code as given, then uppercased, so "deu" becomes "de"; a code that matches
            // neither key passes through unchanged.
            if (languageLocales.containsKey(localeLanguage))
            {
                localeLanguage = languageLocales.get(localeLanguage).getLanguage();
            }
            else if (languageLocales.containsKey(localeLanguage.toUpperCase()))
            {
                localeLanguage = languageLocales.get(localeLanguage.toUpperCase()).getLanguage();
            }
        }

        // The country code comes from tag.getLanguage(), which returns the tag's country field;
        // "usa" in any case maps to "US", and "DEU" becomes "DE" through the table.
        String localeCountry = tag.getLanguage();
        if ("usa".equals(localeCountry.toLowerCase()))
        {
            localeCountry = "US";
        }
        else
        {
            if (countryLocales.containsKey(localeCountry))
            {
                localeCountry = countryLocales.get(localeCountry).getCountry();
            }
            else if (countryLocales.containsKey(localeCountry.toUpperCase()))
            {
                localeCountry = countryLocales.get(localeCountry.toUpperCase()).getCountry();
            }
        }

        return new Locale(localeLanguage, localeCountry);
    }
}
