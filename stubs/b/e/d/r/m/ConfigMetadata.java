// Stand-in for Firebase Remote Config's metadata client (not served): the config settings, kept in
// shared preferences.
package b.e.d.r.m;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigMetadata {
    public final SharedPreferences a;

    public ConfigMetadata(Context context) {
        a = context.getSharedPreferences("firebase_remote_config_settings", Context.MODE_PRIVATE);
    }

    /** Stores the settings. */
    public void a(b.e.d.r.h settings) {
        a.edit()
                .putBoolean("is_developer_mode_enabled", settings.developerMode)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds)
                .apply();
    }
}
