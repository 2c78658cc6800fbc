// Stand-in for Firebase Remote Config's activation step, shortened (not served): once fetched values
// are activated, the fetched copy is cleared.
package b.e.d.r;

import b.e.b.b.m.OnSuccessListener;
import b.e.d.r.m.f_2;

public class a_2 implements OnSuccessListener<f_2> {
    private final c_2 remoteConfig;

    public a_2(c_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void a(f_2 activated) {
        remoteConfig.c.clear();
    }
}
