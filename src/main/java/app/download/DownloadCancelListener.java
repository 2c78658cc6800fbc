/*
 * Stops a DownloadTask when its progress dialog is cancelled, by clearing keepGoing, which the
 * read loop checks after each chunk.
 */
package app.download;

import android.content.DialogInterface;

/**
 * Stops task if user canceled it.
 */
public class DownloadCancelListener implements DialogInterface.OnCancelListener {

    public final DownloadTask task;

    public DownloadCancelListener(final DownloadTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        task.keepGoing = false;
    }

}
