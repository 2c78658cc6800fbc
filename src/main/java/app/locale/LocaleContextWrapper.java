/*
 * Builds a context whose resources use a chosen locale. applyLocale also makes it the process
 * default locale, and the default LocaleList on API 24 and up. On API 25 and up it returns a new
 * configuration context, while older versions update the existing resources in place and return
 * them wrapped in this class.
 */
package app.locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper
{
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static Context applyLocale(Context context, Locale locale) {

        Configuration config = context.getResources().getConfiguration();

        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        } else {
            config.setLocale(locale);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context = context.createConfigurationContext(config);
        } else {
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
            context = new LocaleContextWrapper(context);
        }
        return context;
    }
}
