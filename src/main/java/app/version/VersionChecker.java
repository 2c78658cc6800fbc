/*
 * Downloads appversion.txt from a base URL and parses it as JSON version data. When
 * CommonUtils.isVersionAllowed returns false, it starts a changelog download through
 * ChangelogLoader and caches the version in the "cxappver" preferences. Call fetchAppVersion to
 * start. The download task then calls onSuccess or onFailure, and the result goes to the
 * VersionCallback, directly or later through the loader. loadCachedVersion reads back what
 * onSuccess stored.
 */
package app.version;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.download.TextCallback;
import app.download.UrlTextTask;
import app.security.CommonUtils;

import java.util.Locale;

import app.util.TextBuilder;

/**
 * Pobiera plik "appversion.txt" tekstowy i parsuje z niego wersje
 */
public class VersionChecker implements TextCallback
{
	public VersionCallback callback;
	public Context			context;
	public String 			baseUrl;

	public VersionChecker(String baseUrl, VersionCallback callback, Context context)
	{
		this.baseUrl = baseUrl;
		this.context = context;
		this.callback = callback;
	}

	public static VersionInfo loadCachedVersion(Context context)
			throws MissingVersionException
	{
		// Cache keys: "a" holds the code, "b" the name, "c" the changelog, "e" the link; "d" and
		// "g" hold timestamps.
		SharedPreferences sharedPrefs = context.getSharedPreferences("cxappver", 0);

		String versionName = sharedPrefs.getString("b", "");
		int versionCode = sharedPrefs.getInt("a", 0);
		String changeLog = sharedPrefs.getString("c", "");
		String link = sharedPrefs.getString("e", "");

		// A code of 0 or an empty name counts as no cached version.
		if (versionCode == 0 || TextUtils.isEmpty(versionName))
			throw new MissingVersionException();

		return new VersionInfo(versionName, versionCode, changeLog, link);
	}

	public final void saveLastCheckTime(Context context)
	{
		// Records the current time in milliseconds under "g".
		context.getSharedPreferences("cxappver", 0).edit().putLong("g", System.currentTimeMillis()).commit();
	}

	@Override
	public void onSuccess(String body)
	{
		if (TextUtils.isEmpty(body))
		{
			callback.onNoVersion();
		}
		else
		{
			// Malformed JSON leaves the name empty and the code 0, which the guard below treats as
			// missing.
			VersionInfo versionInfo = new VersionInfo(body.trim());

			if (!CommonUtils.isVersionAllowed(versionInfo, context))
			{
				ChangelogLoader changeLogloader = new ChangelogLoader(baseUrl, versionInfo, callback, context);
				String changelogBaseUrl = changeLogloader.baseUrl;
				Locale locale = Locale.getDefault();
				// Polish changelog for Polish locale, English otherwise
				String changelogUrl = locale.getLanguage() != null && "pl".equalsIgnoreCase(locale.getLanguage())
						? TextBuilder.concat(changelogBaseUrl, "changelog_pl.json")
						: TextBuilder.concat(changelogBaseUrl, "changelog_en.json");
				new UrlTextTask(changelogUrl, changeLogloader, changeLogloader.context).execute();

				// Caches only a version with a non-zero code and a non-empty name, and clears "c",
				// which ChangelogLoader fills when its changelog arrives.
				if (versionInfo.versionCode != 0 && !TextUtils.isEmpty(versionInfo.versionName))
				{
					this.context.getSharedPreferences("cxappver", 0).edit().putInt("a", versionInfo.versionCode)
							.putString("b", versionInfo.versionName)
							.putString("c", "").putString("e", versionInfo.link)
							.commit();
				}

				// Writes the current time to both "d" and, through saveLastCheckTime, "g".
				this.context.getSharedPreferences("cxappver", 0).edit().putLong("d", System.currentTimeMillis()).commit();
				saveLastCheckTime(context);
			} else callback.onNoVersion();
		}
	}

	public final void fetchAppVersion()
	{
		// The request URL is baseUrl joined with "appversion.txt".
		new UrlTextTask(TextBuilder.build(new StringBuilder(), baseUrl, "appversion.txt"),this,context).execute();
	}

	@Override
	public void onFailure()
	{
		callback.onFailure();
	}
}
