/*
 * Runnable that dismisses the manager's dialog when run, but only if the manager's activity state
 * reports resumed; otherwise it does nothing.
 */
package app.dialog;

import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

@SuppressWarnings("all")
public class DialogDismissRunnable implements Runnable {

    public final DialogManagerImpl manager;

    public DialogDismissRunnable(DialogManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if(manager.activityState.isResumed()) {
            manager.dismissDialog();
        }
    }
}
