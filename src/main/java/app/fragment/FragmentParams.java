/*
 * Holds a fragment's launch parameter, read from the "ARG_FRAGMENT_PARAMS" argument, and sends
 * results to the host activity. The activity is treated as a ResultListener, and each result is
 * tagged with the root of the fragment's DialogTag. BaseFragment.onDestroy nulls the fragment
 * field, after which delivery does nothing.
 */
package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogTag;

public class FragmentParams<Param, Result> implements ParamsHolder<Param, Result> {
    public Fragment fragment;
    public Param params;

    public FragmentParams(Fragment fragment) {
        this.fragment = fragment;
        final Bundle args = fragment.getArguments();
        if (args != null && args.containsKey("ARG_FRAGMENT_PARAMS")) {
            // Unchecked cast: a value of the wrong type fails with ClassCastException only where
            // the caller uses it as Param.
            params = (Param) args.get("ARG_FRAGMENT_PARAMS");
        }
    }

    public void deliver(Result result) {
        // Results are dropped after the owning fragment was destroyed, or while it has no
        // activity.
        if (fragment == null) {
            return;
        }
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        // Any other host is rejected with a RuntimeException instead of losing the result
        // silently; a missing DialogTag is passed on as a null tag.
        if (activity instanceof ResultListener) {
            DialogTag tag = DialogTag.fromFragment(fragment);
            ((ResultListener<Result>) activity).deliverResult(tag != null ? tag.root : null, result);
        } else {
            throw new RuntimeException("Activity must implement FragmentListener");
        }
    }

    public Param getParams() {
        // Rereads the arguments only while nothing has been cached, so arguments set after
        // construction are still picked up; a non-null value is never refreshed.
        if (params == null && fragment != null) {
            final Bundle args = fragment.getArguments();
            if (args != null && args.containsKey("ARG_FRAGMENT_PARAMS")) {
                params = (Param) args.get("ARG_FRAGMENT_PARAMS");
            }
        }
        return params;
    }
}
