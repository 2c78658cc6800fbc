/*
 * Declares the callbacks a fragment gets from BaseFragmentChanger around its back stack: one when
 * it is stored there and one when it is shown again.
 */
package app.common.fragment.changer;

import com.drabedex.android.app.BaseFragmentChanger;

/**
 * A fragment that BaseFragmentChanger tells when it is put on its back stack and shown again from
 * it.
 */
public interface StackAwareFragment {
    void onSaveToStack(BaseFragmentChanger changer);

    void onRestoreFromStack(BaseFragmentChanger changer);
}
