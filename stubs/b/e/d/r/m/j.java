// Stand-in for Firebase Remote Config's fetch handler, shortened (not served). There is no config
// server: a fetch answers with the defaults the app set, and is made again only once the last one
// is older than the minimum fetch interval.
package b.e.d.r.m;

import b.e.b.b.m.h;

import org.json.JSONObject;

import java.util.Date;
import java.util.concurrent.Executor;

public class j {
    /** Default minimum fetch interval in seconds: 12 hours. */
    public static final long j = 12 * 60 * 60;

    public final Executor c;
    /** The fetched values. */
    public final ConfigCache f;
    public final ConfigMetadata h;
    private final ConfigCache defaults;

    public j(Executor executor, ConfigCache fetched, ConfigCache defaults, ConfigMetadata metadata) {
        this.c = executor;
        this.f = fetched;
        this.defaults = defaults;
        this.h = metadata;
    }

    /** Fetches unless the values in cachedTask are newer than the interval. */
    public static h<f_2> a(j handler, long minimumFetchIntervalSeconds, h<f_2> cachedTask) {
        long now = System.currentTimeMillis();
        f_2 cached = cachedTask.d() ? cachedTask.getResult() : null;
        if (cached != null && now < cached.b_4.getTime() + minimumFetchIntervalSeconds * 1000L) {
            return cachedTask;
        }
        f_2 defaultValues = handler.defaults.c();
        // No server is asked: the defaults become the fetched values, unlike Firebase, which
        // fetches from its backend.
        return handler.f.b(new f_2(defaultValues != null ? defaultValues.a : new JSONObject(), new Date(now)));
    }
}
