// Stand-in for Firebase Remote Config's settings, shortened (not served).
package b.e.d.r;

import b.e.d.r.m.j;

public class h {
    public final boolean developerMode;
    public final long minimumFetchIntervalSeconds;

    public h(b_2 builder, Object unused) {
        developerMode = builder.developerMode;
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    /** Builder */
    public static class b_2 {
        public boolean developerMode = false;
        public long minimumFetchIntervalSeconds = j.j;
    }
}
