/*
 * Completes the task chain started in AppStartup.init. When the finished task's d() is true, it
 * takes remoteConfig.c.c() and, if that is not null, passes it to remoteConfig.d.b, unless
 * remoteConfig.d.c() already holds an object with an equal b_4.
 */
package app.ui.dialog;

import androidx.annotation.NonNull;

import b.e.b.b.m.h;
import b.e.d.r.m.f_2;

public class RemoteConfigFetchListener implements b.e.b.b.m.c_2<Void> {
    public final b.e.d.r.c_2 remoteConfig;

    public RemoteConfigFetchListener(AppStartup startup, b.e.d.r.c_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void a(@NonNull h<Void> task) {
        if (task.d()) {
            b.e.d.r.c_2 config = this.remoteConfig;
            f_2 fetchedConfig = config.c.c();
            if (fetchedConfig != null) {
                f_2 persistedConfig = config.d.c();
                if (persistedConfig == null || !fetchedConfig.b_4.equals(persistedConfig.b_4)) {
                    config.d.b(fetchedConfig).a(config.b, new b.e.d.r.a_2(config));
                }
            }
        }
    }
}
