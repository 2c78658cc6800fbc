/*
 * Downloads a URL with HTTP GET into the "download" folder of external storage, while a horizontal
 * progress dialog tracks the bytes received. The constructor builds the dialog, onPreExecute shows
 * it, doInBackground streams the body and publishes the running byte count, and onPostExecute
 * dismisses it. It then either passes filePath to installApk or shows a failure message.
 * Cancelling the dialog clears keepGoing through DownloadCancelListener.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.ui.dialog.DialogResultHandler;
import app.workout.dialog.MessageDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download and open file.
 */
public class DownloadTask extends ProgressTask {

    public String filePath;

    public int contentLength;

    /**
     * Cleared by cancelling the dialog or by onCancelled; once it is false, the read loop stops
     * and onPostExecute reports failure.
     */
    public boolean keepGoing = true;

    public DownloadListener listener;

    public DownloadTask(final String url, final String message, final DownloadListener listener, final Context context) {
        super(url, message, context);
        this.listener = listener;
        // Built here so it already exists when onPreExecute shows it and when doInBackground sets
        // its maximum.
        this.progressDialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(message)) {
            this.progressDialog.setMessage(message);
        }
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DownloadCancelListener(this));
    }

    @Override
    public Void doInBackground(final Void... voids) {
        succeeded = false;
        HttpURLConnection urlConnection;
        int totalProgress = 0;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            final URL google = new URL(url);
            String apkPath;
            {  //Determine apk file name
                final int lastSlashIndex = url.lastIndexOf('/');
                // The file name is everything after the last slash, so "a/b/app.apk" gives
                // "app.apk"; with no slash, lastIndexOf returns -1 and the whole url is used.
                apkPath = url.substring(lastSlashIndex + 1);
            }
            urlConnection = (HttpURLConnection) google.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            final String downloadsFolderPath = Environment.getExternalStorageDirectory() + "/download/";
            final File downloadsFolder = new File(downloadsFolderPath);
            downloadsFolder.mkdirs();
            final File outFile = new File(downloadsFolder, apkPath);
            filePath = outFile.getAbsolutePath();
            fos = new FileOutputStream(outFile);
            is = urlConnection.getInputStream();
            contentLength = urlConnection.getContentLength();
            // An unknown length (-1) ends the task with succeeded still false, after an empty
            // output file has already been created.
            if (contentLength < 0) {
                return null;  // File size could not be determined.
            }
            progressDialog.setMax(contentLength);
            final byte[] buffer = new byte[1024];
            int len1;

            while ((len1 = is.read(buffer)) != -1) {
                totalProgress += len1;
                fos.write(buffer, 0, len1);
                publishProgress(totalProgress);
                // Checked after each chunk is written and reported, so a cancel takes effect at
                // most one 1024-byte read later.
                if (isCancelled() || !keepGoing) {
                    keepGoing = false;
                    break;
                }
            }
            fos.close();
            is.close();
            // Success requires the byte count to match the header exactly: a 5000-byte body
            // reports 1024, 2048, 3072, 4096 and 5000, and a break at 3072 leaves succeeded false.
            if (totalProgress == contentLength) {
                succeeded = true;
            }
            return null;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void onProgressUpdate(final Integer... values) {
        super.onProgressUpdate(values);
        // Runs on the UI thread with the cumulative byte count, which matches the dialog maximum
        // of contentLength.
        progressDialog.setProgress(values[0]);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        keepGoing = false;
    }

    @Override
    public void onPostExecute(final Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
        context = null;

        // Installs only when the whole body arrived and neither the task nor the dialog was
        // cancelled.
        if (succeeded && !isCancelled() && keepGoing) {
            ((DialogResultHandler) listener).installApk(filePath);
        } else {
            // listener must also be a DialogResultHandler; its host supplies the failure text and
            // the fragment manager for the message dialog.
            final DialogResultHandler handler = (DialogResultHandler) listener;
            MessageDialogFragment.newInstance(AppHelper.getString(ResourceIds.cx_appVersionUtils_DownloadingLatestAppVersionFailed, handler.host))
                    .show(handler.host.getSupportFragmentManager(), "ag");
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
    }

}
