/*
 * Holds the translations catalogue as a list of Translation entries plus a date, both mapped to
 * cache fields, and picks the entry that best fits a given Locale.
 */
package app.translation;

import android.text.TextUtils;

import app.diskcache.CacheField;
import app.diskcache.JsonResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@JsonResource(name = AppTranslations.TABLE_NAME) public class AppTranslations
{
    @SuppressWarnings("WeakerAccess")
    public   static final String  TABLE_NAME = "app_translation";

    @CacheField(name = "translations", listClass = Translation.class)
    public           List<Translation> translations = new ArrayList<>();

    @CacheField(name = "date")
    public long date;

    public AppTranslations() { }

    public long getDate()
    {
        return date;
    }

    public List<Translation> getTranslations()
    {
        return translations;
    }

    public boolean isEmpty() { return translations.isEmpty(); }
    public int getTranslationCount() { return translations.size(); }

    public void setDate(long date) { this.date = date; }
    public boolean addTranslation(Translation translation) { return translations.add(translation); }

    public Translation getTranslation(int position)
    {
        return translations.get(position);
    }

    /**
     * The first entry whose language matches is taken; a later entry replaces it only if its
     * country is non-empty and equals the locale's country, ignoring case. For pt_BR, [pt, pt-rBR]
     * gives pt-rBR, but [pt-rPT, pt] gives pt-rPT. The result is null when no language matches.
     */
    public Translation findTranslation(Locale locale)
    {
        String language = locale.getLanguage();
        String countryCode = locale.getCountry();

        Translation translation = null;
        for (Translation t: translations) {
            Locale translationLocale = t.getLocale();
            String tLanguage = translationLocale.getLanguage();
            String tCountry = translationLocale.getCountry();

            if(tLanguage.equalsIgnoreCase(language) && (translation == null || (!TextUtils.isEmpty(tCountry) && tCountry.equalsIgnoreCase(countryCode))))
            {
                translation = t;
            }
        }

        return translation;
    }

}
