/*
 * Runnable that shows the manager's dialog when run, only while the manager's activity state
 * reports resumed; otherwise the call is dropped.
 */
package app.dialog;

import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

@SuppressWarnings("all")
public class DialogShowRunnable implements Runnable {

    public final DialogManagerImpl manager;

    public DialogShowRunnable(DialogManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if(manager.activityState.isResumed()) {
            manager.showDialog();
        }
    }
}
