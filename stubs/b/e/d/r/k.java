// Stand-in for Firebase Remote Config's component, shortened (not served): holds the one remote
// config of the app.
package b.e.d.r;

import android.content.Context;

public class k {
    private final c_2 remoteConfig;

    public k(Context context) {
        remoteConfig = new c_2(context);
    }

    public c_2 a() {
        return remoteConfig;
    }
}
