/*
 * Receives the changelog JSON for a newer version, joins into one text the entries newer than the
 * installed build, caches that text, and then reports the version. VersionChecker creates it with
 * a VersionInfo already parsed, and the download task calls onSuccess or onFailure. onSuccess
 * always ends in onVersionFound, and the changelog is empty if parsing fails.
 */
package app.version;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.download.TextCallback;
import app.security.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsuje plik z changelogiem i zapisuje zmiany nowszych wersji
 */
public class ChangelogLoader implements TextCallback {

    public String baseUrl;
    public VersionCallback callback;
    public Context context;
    public VersionInfo versionInfo;

    public ChangelogLoader(String baseUrl, VersionInfo versionInfo, VersionCallback callback, Context context) {
        this.baseUrl = baseUrl;
        this.callback = callback;
        this.context = context;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onSuccess(String body) {
        int currentVersionCode = CommonUtils.getAppVersionInfo(context).versionCode;

        StringBuilder builder = new StringBuilder();
        try {
            JSONObject mainObject = new JSONObject(body);
            JSONArray array = mainObject.getJSONArray("versions");

            // With installed code 10 and entries for 9, 11 and 12, the text holds the 11 and 12
            // entries in array order, each entry as a blank line, its name, a newline and its log;
            // a malformed entry is skipped on its own.
            for (int i = 0; i < array.length(); i++)
                try {
                    JSONObject json = array.getJSONObject(i);
                    if (json.getInt("versionCode") > currentVersionCode)
                        builder.append("\n\n" + json.getString("versionName") + "\n" + json.getString("changeLog"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }catch (Exception e) {
            e.printStackTrace();
        }

        versionInfo.changeLog = builder.toString();

        // Only a non-empty changelog is stored, under key "c" in "cxappver", the key that
        // loadCachedVersion reads.
        if(!TextUtils.isEmpty(versionInfo.changeLog)) {
            String changeLog = versionInfo.changeLog;
            if(!TextUtils.isEmpty(changeLog)) {
                SharedPreferences.Editor editor = context.getSharedPreferences("cxappver", 0).edit();
                editor.putString("c", changeLog);
                editor.commit();
            }
        }
        callback.onVersionFound(versionInfo);
    }

    @Override
    public void onFailure() {
        // A failed changelog download is reported as no version, not as a failure.
        callback.onNoVersion();
    }
}
