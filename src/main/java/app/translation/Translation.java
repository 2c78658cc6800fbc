/*
 * Describes one available translation: its display name, locale code, completion percentage and
 * URL path, all mapped to cache fields except the derived Locale. The Locale is parsed from the
 * code on first request and then kept; equality and hashing use only the locale code.
 */
package app.translation;

import app.diskcache.CacheField;
import app.diskcache.JsonResource;

import app.util.TextBuilder;

import java.util.Locale;

@JsonResource(name = Translation.TABLE_NAME) public class Translation
{
    @SuppressWarnings("WeakerAccess")
    public static final String TABLE_NAME = "translation";

    @CacheField(name="localeName")
    public String localeName;
    @CacheField(name="progress")
    public double progress;
    @CacheField(name="url")
    public String url;
    @CacheField(name="localeCode")
    public String localeCode;
    public Locale locale;

    public Translation(){}

    public Translation(String localeName, String localeCode, double progress, String url) {
        this.localeName = localeName;
        this.localeCode = localeCode;
        this.progress = progress;
        this.url = url;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    public void setLocaleName(String localeName) {
        this.localeName = localeName;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocaleName()
    {
        return localeName;
    }

    /**
     * Codes are split on "-": "de" gives de with no country, "pt-rBR" gives pt and BR once the
     * leading r is dropped, and three or more parts give an empty language and country.
     */
    public Locale getLocale()
    {
        // Parsed once and cached, so calling setLocaleCode after the first call does not change
        // the returned Locale.
        if(locale == null) {
            String[] split = localeCode.split("-");
            String language = split.length == 1? split[0] : (split.length == 2? split[0] : "");
            String country = split.length == 2? split[1].startsWith("r")? split[1].substring(1) : split[1] : "";
            locale = new Locale(language, country);
        }
        return locale;
    }

    public String getLocaleCode()
    {
        return localeCode;
    }

    public double getProgress()
    {
        return progress;
    }

    public String getUrl()
    {
        return url;
    }

    @Override public boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }

        if (obj != null && Translation.class == obj.getClass()) {
            Translation translation = (Translation) obj;
            String translationlocaleCode = translation.localeCode;
            // Two entries with the same code are equal whatever their names, progress or URLs,
            // which matches hashCode.
            return this.localeCode.equals(translationlocaleCode);
        }
        return false;
    }

    public boolean isComplete()
    {
        // The comparison is exact: only a stored value of exactly 100.0 counts as complete, so
        // 99.99 does not.
        return this.progress == 100.0;
    }

    @Override public int hashCode()
    {
        return localeCode.hashCode();
    }

    @Override
    public String toString()
    {
        StringBuilder builder = TextBuilder.create("Translation{localeName='");
        TextBuilder.appendField(builder, localeName, '\'', ", code='");
        TextBuilder.appendField(builder, localeCode, '\'', ", progress=");
        builder.append(progress);
        builder.append(", url='");
        builder.append(url);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
