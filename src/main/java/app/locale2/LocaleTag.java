/*
 * Holds a locale as three parts parsed from a dash-separated code, formats them back into a tag
 * and converts them to a Locale with two-letter codes. The language part is read through
 * getCountry() and the country part through getLanguage(), and both turn a null part into an empty
 * string. toLocale fills two static tables on its first call, and every instance shares them after
 * that.
 */
package app.locale2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;

public class LocaleTag
{
    /**
     * Maps an uppercase three-letter country code to its uppercase two-letter code, or maps a
     * two-letter code to itself when the platform has no three-letter form; the language table
     * below works the same way in lowercase.
     */
    public static HashMap<String, String> iso3CountryCodes;
    public static HashMap<String, String> iso3LanguageCodes;

    public String language;
    public String country;
    public String variant;

    /**
     * Parts missing from the code keep the defaults "eng", "USA" and "": "fr" gives language "fr"
     * with country "USA", "de-at" gives "de" and "AT", and "fra-FRA-x-y" gives variant "x-y",
     * whose letter case is kept.
     */
    public LocaleTag(String code)
    {
        language = "eng";
        country = "USA";
        variant = "";

        if (!TextUtils.isEmpty(code))
        {
            int index = code.indexOf("-");
            if (index > -1)
            {
                language = code.substring(0, index).toLowerCase();
                int i2 = code.indexOf("-", index + 1);

                if (i2 > -1)
                {
                    country = code.substring(index + 1, i2).toUpperCase();
                    variant = code.substring(i2 + 1);
                }
                else
                {
                    country = code.substring(index + 1).toUpperCase();
                }
            }
            else
            {
                language = code.toLowerCase();
            }
        }
    }

    /**
     * Returns the country field, first turning null into ""; the constructor that takes a Locale
     * can leave that field null.
     */
    public String getLanguage()
    {
        if (country == null)
        {
            country = "";
        }
        return country;
    }

    /**
     * Returns the language field, first turning null into "".
     */
    public String getCountry()
    {
        if (language == null)
        {
            language = "";
        }
        return language;
    }

    /**
     * Joins language, country and variant with dashes and drops trailing empty parts: the defaults
     * give "eng-USA", and an empty country gives only the language, even when a variant is set.
     */
    public String formatTag()
    {
        if (TextUtils.isEmpty(country))
        {
            return getCountry();
        }
        else if (TextUtils.isEmpty(variant))
        {
            return getCountry() + "-" + getLanguage();
        }
        else
        {
            if (variant == null)
            {
                variant = "";
            }
            return getCountry() + "-" + getLanguage() + "-" + variant;
        }
    }

    public Locale toLocale()
    {
        // The tables are built once and then reused by every instance.
        if (iso3CountryCodes == null || iso3LanguageCodes == null)
        {
            iso3CountryCodes = new HashMap<>();
            iso3LanguageCodes = new HashMap<>();
            String[] countries = Locale.getISOCountries();
            String[] languages = Locale.getISOLanguages();

            for (int i = 0; i < countries.length; i++)
            {
                Locale locale = new Locale("", countries[i]);

                try
                {
                    if (!iso3CountryCodes.containsKey(locale.getISO3Country()))
                    {
                        iso3CountryCodes.put(locale.getISO3Country().toUpperCase(), countries[i].toUpperCase());
                    }
                }
                catch (MissingResourceException e)
                {
                    if (!iso3CountryCodes.containsKey(countries[i]))
                    {
                        iso3CountryCodes.put(countries[i].toUpperCase(), countries[i].toUpperCase());
                    }
                }
            }

            for (int i = 0; i < languages.length; i++)
            {
                Locale locale = new Locale(languages[i]);
                try
                {
                    if (!iso3LanguageCodes.containsKey(locale.getISO3Language()))
                    {
                        iso3LanguageCodes.put(locale.getISO3Language().toLowerCase(), languages[i].toLowerCase());
                    }
                }
                catch (MissingResourceException e)
                {
                    if (!iso3LanguageCodes.containsKey(languages[i]))
                    {
                        iso3LanguageCodes.put(languages[i].toLowerCase(), languages[i].toLowerCase());
                    }
                }
            }
        }

        // Lookups are case-exact, which fits the string constructor lowercasing the language and
        // uppercasing the country: "deu-DEU" gives Locale("de", "DE"), a known language with an
        // unknown country gives a language-only Locale, and when neither part matches the result
        // is null.
        if (iso3LanguageCodes.containsKey(getCountry()) && iso3CountryCodes.containsKey(getLanguage()))
        {
            return new Locale(iso3LanguageCodes.get(getCountry()), iso3CountryCodes.get(getLanguage()));
        }
        else if (iso3LanguageCodes.containsKey(getCountry()))
        {
            return new Locale(iso3LanguageCodes.get(getCountry()));
        }
        else if (iso3CountryCodes.containsKey(getLanguage()))
        {
            return new Locale("", iso3CountryCodes.get(getLanguage()));
        }
        return null;
    }

    /**
     * Sets only language and country; variant stays null, and country stays null for a Locale
     * without a country, so new Locale("de") gives language "deu" and formats as "deu". A failed
     * lookup falls back to "eng" or "USA".
     */
    public LocaleTag(Locale locale)
    {
        try
        {
            language = locale.getISO3Language().toLowerCase();
        }
        catch (MissingResourceException e)
        {
            language = "eng";
        }

        try
        {
            if (!TextUtils.isEmpty(locale.getISO3Country()))
            {
                country = locale.getISO3Country().toUpperCase();
            }
        }
        catch (MissingResourceException e)
        {
            country = "USA";
        }
    }
}
