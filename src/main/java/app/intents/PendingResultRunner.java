/*
 * Delivers the IntentManager's queued activity results only when its state source reports resumed,
 * then removes each entry once it has been delivered. The loop walks a copy of the list so entries
 * can be removed from the live list inside it. The whole pass holds the manager's lock.
 */
package app.intents;

import com.drabedex.android.app.intent.IntentManager;

import java.util.ArrayList;

public class PendingResultRunner implements Runnable {
    public final IntentManager manager;

    public PendingResultRunner(IntentManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.stateSource.isResumed()) {
            synchronized (manager) {
                for (IntentManager.PendingResult pendingResult : new ArrayList<IntentManager.PendingResult>(manager.pendingResults)) {
                    manager.deliverActivityResult(pendingResult.requestCode, pendingResult.resultCode, pendingResult.data);
                    manager.pendingResults.remove(pendingResult);
                }
            }
        }
    }
}
