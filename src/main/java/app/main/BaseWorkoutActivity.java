/*
 * Configures the inherited language picker screen: it supplies language codes and names from
 * resource arrays, wraps the base context in the stored locale, and colours the status bar and
 * toolbar. The chosen code is saved to default shared preferences under key "a", and AppHelper's
 * cache is then cleared so later lookups use the new language. getPreferenceKey and
 * getDefaultLanguageCode both read AppHelper's current locale.
 */
package app.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.ads.WorkoutHelper;
import app.helper.AppHelper;
import app.language.LanguageSelectorActivity;
import app.locale.LocaleContextWrapper;
import app.res.ids2.Drawable2;
import app.res.ids2.ExerciseSettingIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.WorkoutColorKeys;
import app.resources2.ResourceProvider;
import app.resources4.AnimRes;

public abstract class BaseWorkoutActivity extends LanguageSelectorActivity
{
	@Override
	public String[] getLanguageValues()
	{
		return AppHelper.getStrings(ExerciseSettingIds.settingsTypeBValues, this);
	}

	@Override
	public String[] getLanguageNames()
	{
		return AppHelper.getStrings(ExerciseSettingIds.settingsTypeB, this);
	}

	@Override
	public void onAfterNavigation()
	{
		overridePendingTransition(AnimRes.activity_open_enter, AnimRes.activity_open_exit);
	}

	/**
	 * commit() writes synchronously, so the value is stored before the cache is cleared.
	 */
	@Override
	public void saveSelectedLanguage()
	{
		PreferenceManager.getDefaultSharedPreferences(this).edit().putString("a", getSelectedLanguageCode()).commit();
		AppHelper.clearCache();
	}

	@Override
	public boolean shouldShowTranslations()
	{
		return WorkoutHelper.isTvOrLargeScreen(this);
	}

	/**
	 * Wrapping here, before any resources load, makes everything the activity loads later follow
	 * the locale from AppHelper.getLocale.
	 */
	@Override
	public void attachBaseContext(Context newBase)
	{
		super.attachBaseContext(LocaleContextWrapper.applyLocale(newBase, AppHelper.getLocale(newBase)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		setToolbarEnabled(true);

		// The status bar flags and colour call exist only from Lollipop on, so older devices skip
		// this block.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(getResources().getColor(WorkoutColorKeys.wlw_statusbar));
		}

		// The action bar and languageList are used only after super.onCreate has run.
		super.onCreate(savedInstanceState);

		getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, Drawable2.yaw_ykrnnxpnr_lqezgdmcli));
		setTitle(AppHelper.getString2(ResourceIds.em_ecbrnmqg_arzbkrafgwlLzxuhaio, this));
		languageList.setTheme(ResourceProvider.getInstance(this));
		// These codes mark entries in the list as new or updated, and updateGoButton then
		// refreshes the go button.
		languageList.setNewLanguageCodes(new String[] { "fi" });
		languageList.setUpdatedLanguageCodes(new String[] { "cs", "de", "es", "pt-rBR" });
		updateGoButton();
	}

	/**
	 * Removes the stored "a" value and returns the language of AppHelper's current locale.
	 * getDefaultLanguageCode below returns the country of that same locale.
	 */
	@Override
	public String getPreferenceKey()
	{
		PreferenceManager.getDefaultSharedPreferences(this).edit().remove("a").commit();
		return AppHelper.getLocale(this).getLanguage();
	}

	@Override
	public String getDefaultLanguageCode()
	{
		return AppHelper.getLocale(this).getCountry();
	}
}
