// Stand-in for Firebase Remote Config's ConfigCacheClient (not served): one config container held
// in memory.
package b.e.d.r.m;

import b.e.b.b.m.h;

public class ConfigCache {
    private f_2 container;

    /** The container, or null. */
    public synchronized f_2 c() {
        return container;
    }

    /** Stores the container. */
    public synchronized h<f_2> b(f_2 value) {
        // Memory only; Firebase's cache client also writes it to disk.
        container = value;
        return h.forResult(value);
    }

    /** The container as a task. */
    public synchronized h<f_2> b() {
        return h.forResult(container);
    }

    public synchronized void clear() {
        container = null;
    }
}
