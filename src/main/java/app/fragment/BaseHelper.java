/*
 * Per-screen helper that holds the dialog dispatcher, lifecycle, handler, fragment manager and the
 * activity's intent manager. The activity constructor names it "root" and creates a top-level
 * DialogManagerImpl. The fragment constructor names it after the fragment class and makes a child
 * of the activity's dispatcher, so the activity's helper must already exist. saveState stores the
 * fragment changer's stack, and only for a root changer.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.DialogDispatcher;
import app.intents.ResultMarker;
import app.strings.StringSource;
import app.ui.navigation.ChangerDelegate;

import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

import java.util.ArrayList;

public abstract class BaseHelper implements StringSource {
    public DialogDispatcher dialogManager;
    public LifecycleDispatcher lifecycle;
    public String name;
    /**
     * A no-argument Handler binds to the constructing thread's Looper and throws when that thread
     * has none, so helpers must be built on a looper thread such as the main thread.
     */
    public Handler handler = new Handler();
    public BaseActivity activity;
    public FragmentManager fragmentManager;
    public ResultMarker intentManager;

    public BaseHelper(BaseActivity activity, LifecycleDispatcher lifecycle) {
        this.lifecycle = lifecycle;
        name = "root";
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.dialogManager = new DialogManagerImpl(this, name);
        this.intentManager = activity.getIntentManager();
    }

    public BaseHelper(Fragment fragment, LifecycleDispatcher lifecycle, BaseActivity activity) {
        this.name = fragment.getClass().getName();
        this.lifecycle = lifecycle;
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        // Requires the activity's dispatcher to be a DialogManagerImpl; a child dispatcher is
        // named after the fragment class, so two fragments of the same class share a name.
        this.dialogManager = ((DialogManagerImpl) activity.getDialogDispatcher()).createChild(this, name);
        this.intentManager = activity.getIntentManager();
    }

    public boolean isResumed() {
        return lifecycle.isResumed();
    }

    public void saveState(Bundle bundle) {
        // Throws ClassCastException when the subclass is not a ChangerDelegate.
        ChangerDelegate host = (ChangerDelegate)this;
        // Nested changers are skipped, and an empty stack writes no key. The stack is copied into
        // an ArrayList because putParcelableArrayList takes that type, and every entry must be
        // Parcelable.
        if (host.fragmentChanger != null && !host.fragmentChanger.hasParent()) {
                if (!host.fragmentChanger.stack.isEmpty()) {
                    bundle.putParcelableArrayList("ARG_FRAGMENT_STACK", new ArrayList<>(host.fragmentChanger.stack));
                }
        }
    }
}
