/*
 * Deferred step that shows a changer's pending fragment, but only if the changer's host is resumed
 * when it runs; otherwise nothing happens.
 */
package app.fragment;

import com.drabedex.android.app.BaseFragmentChanger;

public class PendingShow implements Runnable {

    public final BaseFragmentChanger changer;

    public PendingShow(BaseFragmentChanger changer) {
        this.changer = changer;
    }

    @Override
    public void run() {
        if (changer.host.isResumed()) {
            changer.showPendingFragment();
        }
    }
}
