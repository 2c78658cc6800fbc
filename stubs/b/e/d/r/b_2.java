// Stand-in for Firebase Remote Config's end of a fetch, shortened (not served): a fetch that
// succeeded ends with an empty result.
package b.e.d.r;

import b.e.b.b.m.SuccessContinuation;
import b.e.b.b.m.h;
import b.e.d.r.m.f_2;

public class b_2 {
    public static final SuccessContinuation<f_2, Void> a = new SuccessContinuation<f_2, Void>() {
        @Override
        public h<Void> a(f_2 fetched) {
            return h.forResult(null);
        }
    };
}
