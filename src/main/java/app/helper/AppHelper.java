/*
 * Static access point to the app-wide PreferenceSource, plus helpers for localized strings, the
 * chosen language code and the matching Locale. setDefault must run before any other method.
 * String lookups and clearCache expect the default to be a LocalizedStrings and go through its
 * stringCache.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.prefs.LocalizedStrings;
import app.prefs.PreferenceSource;
import app.strings.StringLocalizer;

import java.util.Locale;

public class AppHelper {
    public static PreferenceSource defaultHelper;

    public static void setDefault(PreferenceSource helper) {
        defaultHelper = helper;
    }
    public static PreferenceSource getDefault() {
        // Fails fast with a message rather than with a later NullPointerException deep inside a
        // lookup.
        if (defaultHelper == null) {
            throw new NullPointerException("Add AppHelperProvider.setDefault() in aplication class");
        }
        return defaultHelper;
    }

    public static String[] getStrings(int id, Context context) {
        PreferenceSource helper = getDefault();

        return ((LocalizedStrings) helper).stringCache.getStringArray2(id, context);
    }

    public static String getString2(int id, Context context) {
        return ((LocalizedStrings) getDefault()).stringCache.getString(id, context);
    }

    public static String getString(int id, Context context) {
        return getString2(id, context);
    }

    public static String getLanguage2(Context context) {
        final String pref_lang_code ="a";
        final String default_code ="en";
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        // On first use the system language is stored, so later reads return that stored code even
        // if the device language changes; commit writes synchronously.
        if (!sharedPref.contains(pref_lang_code)) {
            String sysCode = Locale.getDefault().getLanguage();
            sharedPref.edit().putString(pref_lang_code, sysCode).commit();
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_lang_code, default_code);
    }

    public static Locale getLocale(Context context) {
        String code = getLanguage2(context);

        String lang;
        String country;
        String variant;
        Locale localeDevice = Locale.getDefault();
        country = localeDevice.getCountry();
        variant = localeDevice.getVariant();
        // A code with a dash supplies language and country, e.g. pt-rBR gives language pt and
        // country BR. Otherwise the whole code is the language and the country comes from the
        // device locale.
        if (code.contains("-")) {
            lang = code.substring(0, 2);
            country = code.substring(4, 6);
            variant = code.substring(4, 6);
        } else {
            lang = code;
        }

        return new Locale(lang, country, variant);
    }

    public static void clearCache() {
        PreferenceSource prefs = getDefault();
        StringLocalizer cache = ((LocalizedStrings) prefs).stringCache;
        // Clearing before nulling also empties the map for anyone else holding a reference to it.
        if (cache.cache != null) {
            cache.cache.clear();
        }
        cache.cache = null;
    }
}
