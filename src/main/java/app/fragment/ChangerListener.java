/*
 * Notified when a fragment changer is attached to or detached from a host.
 */
package app.fragment;

import com.drabedex.android.app.BaseFragmentChanger;

public interface ChangerListener {
    void onChangerAttached(BaseFragmentChanger changer);

    void onChangerDetached(BaseFragmentChanger changer);
}
