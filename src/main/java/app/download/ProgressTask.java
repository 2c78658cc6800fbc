/*
 * Shared base for the download tasks, with no parameters, Integer progress values and no return
 * value. Subclasses set succeeded and result in doInBackground and read them in onPostExecute on
 * the UI thread.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Template for tasks with single input argument and single output argument. Can show UI "progress dialog".
 */
public abstract class ProgressTask extends AsyncTask<Void, Integer, Void> {

    public ProgressDialog progressDialog;

    //A message to show while operation is in progress.  Can be empty.
    public String message;

    public boolean succeeded = false;

    public String url;

    public String result;

    public Context context;

    public ProgressTask(final String url, final String message, final Context context) {
        super();
        this.url = url;
        this.message = message;
        this.context = context;
    }

}
