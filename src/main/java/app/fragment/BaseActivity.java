/*
 * Base activity that owns a LifecycleDispatcher, an IntentManager and a helper that the subclass
 * builds. onCreate moves the dispatcher to CREATED and wires the intent manager to this activity.
 * It then registers the intent manager as an observer and builds the helper, all before
 * super.onCreate. Resume, pause and destroy are forwarded to the dispatcher after the framework
 * call. Activity results go to the intent manager, and typed results go to the helper's fragment
 * changer.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogDispatcher;
import app.dialog.DialogManagerProvider;
import app.dialog.DialogTag;
import app.ui.navigation.ChangerDelegate;

import com.drabedex.android.app.intent.IntentManager;

public abstract class BaseActivity<Helper extends BaseHelper> extends AppCompatActivity implements DialogManagerProvider, ResultListener {
    public Helper helper;

    public LifecycleDispatcher lifecycle = new LifecycleDispatcher();

    @Override
    public DialogDispatcher getDialogDispatcher() {
        // Valid only once onCreate has built the helper; before that the helper is null and this
        // throws NullPointerException. Fragment helpers call this from their constructor.
        return helper.dialogManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (intentManager != null) {
            intentManager.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent manager is registered after create() has already notified, so its first
        // notification is the next state change. The helper is built before super.onCreate, so
        // fragment helpers created during the framework's restore can reach getDialogDispatcher().
        lifecycle.create();
        // the intent manager follows this activity's lifecycle
        LifecycleDispatcher dispatcher = getLifecycleDispatcher();
        intentManager.activity = this;
        intentManager.stateSource = dispatcher;
        dispatcher.addObserver(intentManager);
        // The subclass gets the saved-state bundle, which is null on a fresh start;
        // afterHelperCreated then runs with the helper already set.
        helper = createHelper(savedInstanceState);
        afterHelperCreated();
        super.onCreate(savedInstanceState);
    }

    public void afterHelperCreated() {

    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycle.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy() sends DESTROYED and then drops every observer, including the intent manager.
        lifecycle.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (helper != null) {
            // Writes the fragment stack only when the helper is a root changer with a non-empty
            // stack (see BaseHelper.saveState).
            helper.saveState(outState);
        }
    }

    /**
     * Hands the result to the changer (each screen that delivers one pops itself after); the
     * helper must be a ChangerDelegate or the cast throws ClassCastException.
     */
    @Override
    public void deliverResult(DialogTag tag, Object result) {
        ((ChangerDelegate) getHelper()).fragmentChanger.deliverResult(tag, result);
    }

    public abstract Helper createHelper(Bundle savedInstanceState);

    public boolean isActive() {
        // True while the activity is neither finishing nor destroyed.
        return !isFinishing() && !isDestroyed();
    }

    public Helper getHelper() {
        return helper;
    }

    public IntentManager getIntentManager() {
        return intentManager;
    }

    /**
     * Initialised with the instance, so it already exists when onCreate wires it up and when
     * BaseHelper constructors read it.
     */
    public IntentManager intentManager = new IntentManager();

    public LifecycleDispatcher getLifecycleDispatcher() {
        return lifecycle;
    }
}
