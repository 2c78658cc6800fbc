/*
 * Base fragment with its own LifecycleDispatcher, a helper built in onCreate, and a FragmentParams
 * that reads the launch argument and sends results to the activity. setUserVisibleHint turns each
 * visibility change into a NamedAction. The action is posted to the activity helper's handler at
 * once when the fragment is resumed; otherwise it is queued in pendingActions and posted on the
 * next onResume. onResume also pushes pendingVisible to a VisibilityListener activity, for
 * top-level fragments only. Back presses pop through the helper's fragment changer, so the helper
 * must be a ChangerDelegate.
 */
package app.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.callback.VisibilityListener;
import app.ui.navigation.ChangerDelegate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class BaseFragment<Param, Result, Helper extends BaseHelper> extends Fragment implements ParamsHolder<Param, Result>, BackHandler, FragmentMarker {
    /**
     * Actions compare by tag (see NamedAction), so the set holds at most one queued action per
     * tag; onDestroy empties it without running anything.
     */
    public HashSet<Runnable> pendingActions = new HashSet<Runnable>();
    public LifecycleDispatcher lifecycle = new LifecycleDispatcher();
    public Helper helper;
    public FragmentParams<Param, Result> params;

    /**
     * Creates params on demand, so this works even before onCreate; once params has been detached
     * or the activity is gone, the result is silently dropped.
     */
    public void deliverResult(Result result) {
        if (params == null) {
            params = new FragmentParams<Param, Result>(this);
        }
        params.deliver(result);
    }

    @Override
    public void onCreate(Bundle state) {
        // Dispatcher state and helper are set before super.onCreate. params is rebuilt after it,
        // which replaces any instance made lazily earlier and rereads the arguments.
        lifecycle.create();
        helper = createHelper(state);
        super.onCreate(state);
        params = new FragmentParams<Param, Result>(this);
    }

    public abstract Helper createHelper(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.destroy();
        // Dropping queued actions and detaching params makes later visibility actions and result
        // deliveries no-ops.
        pendingActions.clear();
        if (params != null) {
            params.fragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.resume();
        if (getActivity() instanceof VisibilityListener) {
            // A null pendingVisible means there is nothing to apply; nested fragments, which have
            // a parent, never touch the activity.
            if (pendingVisible != null && getParentFragment() == null) {
                if (pendingVisible) {
                    ((VisibilityListener) getActivity()).show2();
                } else {
                    ((VisibilityListener) getActivity()).hide();
                }
            }
        }

        // run the actions queued while the fragment was not resumed
        if (!pendingActions.isEmpty()) {
            // The loop iterates over a copy because it removes from the set; removing while
            // iterating the set itself would throw ConcurrentModificationException.
            List<Runnable> pendingActionsCopy = new ArrayList<Runnable>(pendingActions);
            // Actions are posted, not run inline, so they run after onResume returns; this cast
            // requires a BaseActivity host.
            for (Runnable runnable : pendingActionsCopy) {
                ((BaseActivity) getActivity()).getHelper().handler.post(runnable);
                pendingActions.remove(runnable);
            }
        }
    }

    public void setTitle2(String title) {
        // getBaseActivity is null once detached, and the support action bar is null when the
        // activity has none; either way the title is left unchanged.
        AppCompatActivity baseActivity = getBaseActivity();
        if (baseActivity != null && baseActivity.getSupportActionBar() != null) {
            baseActivity.getSupportActionBar().setTitle(title);
        }
    }

    public void setSubtitle2(String subtitle) {
        AppCompatActivity baseActivity = getBaseActivity();
        if (baseActivity != null && baseActivity.getSupportActionBar() != null) {
            baseActivity.getSupportActionBar().setSubtitle(subtitle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycle.pause();
    }

    @Override
    public boolean handleBackPressed() {
        // Throws ClassCastException if the helper is not a ChangerDelegate; returns whatever
        // popFragment reports as consumed.
        return ((ChangerDelegate) helper).fragmentChanger.popFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (helper != null) {
            helper.saveState(bundle);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only on a change; since userVisible starts false, a first hint of false does
        // nothing.
        if (userVisible != isVisibleToUser) {
            userVisible = isVisibleToUser;
            final boolean visible = userVisible;
            Runnable runnable = new NamedAction("onFragmentVisibleAction") {
                @Override
                public void run() {
                    onVisibilityChanged(visible);
                }
            };
            if (lifecycle.isResumed()) {
                getBaseActivity().getHelper().handler.post(runnable);
            } else {
                // replace an older queued action of the same name
                pendingActions.remove(runnable);
                pendingActions.add(runnable);
            }
        }
    }

    /**
     * Hook for subclasses; it always runs from the handler, never directly inside
     * setUserVisibleHint.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    public boolean userVisible = false;

    public Helper getHelper() {
        // Before onCreate this builds a helper with null state; onCreate later assigns a new one
        // unconditionally, replacing it.
        if (helper == null) {
            helper = createHelper(null);
        }
        return helper;
    }

    /**
     * Runnable whose equality is its concrete class plus tag, so actions created at the same
     * anonymous-class site with the same tag count as duplicates in pendingActions.
     */
    public abstract static class NamedAction implements Runnable {
        public String tag;

        public NamedAction(String tag) {
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NamedAction that = (NamedAction) o;

            // Two null tags are equal, and hashCode gives 0 for null, which keeps equals and
            // hashCode consistent.
            return tag != null ? tag.equals(that.tag) : that.tag == null;
        }

        @Override
        public int hashCode() {
            return tag != null ? tag.hashCode() : 0;
        }
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException for a non-BaseActivity host and returns null while detached.
        return (BaseActivity) getActivity();
    }

    public final FragmentParams<Param, Result> getResultHolder() {
        if (params == null) {
            params = new FragmentParams<Param, Result>(this);
        }
        return params;
    }

    public Param getParams() {
        if (params == null) {
            params = new FragmentParams<Param, Result>(this);
        }
        return params.getParams();
    }

    /**
     * Three states: null leaves the activity untouched, while true or false calls show2 or hide on
     * resume.
     */
    public Boolean pendingVisible;


    public boolean isAttached() {
        // False when there is no activity, the activity is finishing or destroyed, or the fragment
        // is being removed.
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && !isRemoving();
    }
}
