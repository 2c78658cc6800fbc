// Stand-in for FirebaseRemoteConfig, shortened (not served): fetched, activated and default values
// held in memory, the fetch handler and the settings.
package b.e.d.r;

import android.content.Context;

import b.e.d.r.m.ConfigCache;
import b.e.d.r.m.ConfigMetadata;
import b.e.d.r.m.j;

import java.util.concurrent.Executor;

public class c_2 {
    /** Runs listeners at once, on the calling thread. */
    public final Executor b = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
    /** Fetched values. */
    public final ConfigCache c = new ConfigCache();
    /** Activated values. */
    public final ConfigCache d = new ConfigCache();
    /** Default values. */
    public final ConfigCache e = new ConfigCache();
    public final j f;
    public final ConfigMetadata g;

    public c_2(Context context) {
        g = new ConfigMetadata(context);
        f = new j(b, c, e, g);
    }
}
