/*
 * Deferred step that delivers a changer's pending results, but only if the changer's host is
 * resumed when it runs; otherwise nothing happens.
 */
package app.fragment;

import com.drabedex.android.app.BaseFragmentChanger;

public class PendingHide implements Runnable {

    public final BaseFragmentChanger changer;

    public PendingHide(BaseFragmentChanger changer) {
        this.changer = changer;
    }

    @Override
    public void run() {
        if (changer.host.isResumed()) {
            changer.deliverPendingResults();
        }
    }
}
