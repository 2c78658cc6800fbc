// Stand-in for Play services' PendingResult (not served): the stand-in calls answer at once, so the
// result is already there.
package com.google.android.gms.common.api;

import b.e.b.b.e.k.j;
import b.e.b.b.e.k.k;

import java.util.concurrent.TimeUnit;

public class PendingResult<R extends j> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(k callback) {
        callback.a(result);
    }

    /**
     * Returns at once and ignores the timeout, whereas Play services blocks until the result
     * arrives or the time runs out.
     */
    public R await(long time, TimeUnit unit) {
        return result;
    }
}
