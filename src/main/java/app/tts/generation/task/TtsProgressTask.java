/*
 * Base for the TTS check and generate AsyncTasks: it shows progress while the background work runs
 * and closes it in onPostExecute. Progress goes either to a DialogCallback, reopened with "message
 * n/max" on each update, or to a horizontal ProgressDialog whose cancel sets cancelled. Subclasses
 * supply tag, maxProgress and message; their background loops poll cancelled and isActivityValid
 * to stop early.
 */
package app.tts.generation.task;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import app.callback.DialogCallback;

import java.lang.ref.WeakReference;

public abstract class TtsProgressTask extends AsyncTask<Void, Integer, Void> {

    /**
     * When set, {@link TtsProgressTask#isActivityValid()} reports false for every task
     */
    public static volatile boolean globallyStopped = false;
    public ProgressDialog progressDialog;
    /**
     * Set by subclass constructors; message() and the dialog builder read it without a null check.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Set when the task or its progress dialog is cancelled
     */
    public volatile boolean cancelled = false;
    public DialogCallback dialogCallback;
    /**
     * When false, onPreExecute, onProgressUpdate and onPostExecute skip all dialog work.
     */
    public boolean showDialog = true;

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public abstract String tag();

    public abstract int maxProgress();

    public abstract String message();

    /**
     * Check if the activity is valid to continue with rendering.
     */
    public boolean isActivityValid() {
        // Returns false if the stop flag is set, the reference or activity is missing, or the
        // activity is finishing or destroyed.
        return !globallyStopped && activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()
                && !activityRef.get().isDestroyed();
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // Sets the flag so background loops that poll it stop.
        cancelled = true;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (showDialog) {
            if (dialogCallback != null) {
                dialogCallback.onOpenWithTag(this, progressMessage(0));
            } else {
                tag();
                progressDialog = new ProgressDialog(activityRef.get());
                progressDialog.setMessage(message());
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Subclasses check spec or options in onPreExecute before calling super, because
                // maxProgress reads them here.
                progressDialog.setMax(maxProgress());
                progressDialog.setCancelable(true);
                progressDialog.setOnCancelListener(new CancelDialogListener(this));
                progressDialog.show();
            }
        }

    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (showDialog) {
            int progress = values[0];
            if (dialogCallback != null) {
                // Each update reopens the callback dialog with new text; progress 3 of 10 reads
                // "message\n 3/10".
                dialogCallback.onOpenWithTag(this, progressMessage(progress));
            } else {
                progressDialog.setProgress(progress);
            }
        }

    }


    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (showDialog) {
            if (dialogCallback != null) {
                dialogCallback.onClose(this);
            } else {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final String progressMessage(int progress) {
        // For example, message "Checking", progress 3 and max 10 give "Checking\n 3/10".
        return (message() + "\n " + progress + "/" + maxProgress());
    }
}
