/*
 * Sets the task's cancelled flag when its progress dialog is cancelled; the background loops poll
 * that flag to stop.
 */
package app.tts.generation.task;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnCancelListener {

    public final TtsProgressTask task;

    public CancelDialogListener(TtsProgressTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancelled = true;
    }
}
