/*
 * Collects form fields and posts them as a URL-encoded body over HTTP in a background task, then
 * reports the outcome to a listener. Callers add entries with addEntry, set a listener, and run
 * PollSendTask with the target URL as its first parameter. The task shows an optional progress
 * dialog, encodes the entries on the worker thread, posts them, and then, on the UI thread,
 * dismisses the dialog and passes failures to the listener. Entries are read on the worker thread
 * while the task runs.
 */
package app.poll;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.prefs2.RatingDialog;
import app.prefs2.RatingDialogPollListener;
import survey.poll.StringIds;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PollSender {

    /**
     * Not read by PollSendTask, which posts to the URL passed to execute.
     */
    public String url;
    /**
     * Checked in onPreExecute and onPostExecute; when false, no dialog is shown or dismissed.
     */
    public boolean showProgress = true;
    public PollListener listener;

    public ArrayList<PollEntry> entries;

    /**
     * @param url target form url
     */
    public PollSender(String url) {
        this.url = url;

        entries = new ArrayList<PollEntry>();
    }

    public static boolean isShowProgress(PollSender s) {
        return s.showProgress;
    }

    /** @param key entry id, sent as 'entry.key'
     * @param value value of string
     * */
    public void addEntry(String key, String value) {
        entries.add(new PollEntry(key, value));
    }

    /**
     * Builds entry.KEY=VALUE pairs joined by '&', URL-encoding only the values. For entries
     * ("12","a b") and ("7","x") the result is "entry.12=a+b&entry.7=x", and no entries give an
     * empty string.
     */
    public static String encodeEntries(PollSender s) {
        StringBuilder sb = new StringBuilder();
        boolean appended = false;
        for (PollEntry entry : s.entries) {
            sb.append("entry.");
            sb.append(entry.key);
            sb.append("=");
            try {
                sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException uee) {
                // This fallback uses the platform default encoding if UTF-8 is reported as
                // unsupported.
                sb.append(URLEncoder.encode(entry.getValue()));
            }
            sb.append("&");
            appended = true;
        }
        // Removes the '&' appended after the last pair.
        if (appended) {
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

    /** Listen for send results */
    public void setListener(PollListener listener) {
        this.listener = listener;
    }

    public class PollSendTask extends AsyncTask<String, Void, String> {

        public ProgressDialog progressDialog;
        public Context context;
        /**
         * Stays 0 on success, and also when the server answers with a status other than 200. It is
         * 2 for a timeout and 3 for any other exception.
         */
        public int resultCode; // 0 - ok

        public PollSendTask(Context context) {
            this.context = context;
        }

        @Override
        public String doInBackground(String... params) {
            // Only the first parameter is used, as the target URL.
            String urlString = params[0];
            String result = "";
            URL url;
            HttpURLConnection urlConnection = null;
            try {
                url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Connecting and reading each time out after 5000 ms, which surfaces as
                // SocketTimeoutException and result code 2.
                urlConnection.setReadTimeout(5000);
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(encodeEntries(PollSender.this));
                writer.flush();
                writer.close();
                os.close();
                int responseCode=urlConnection.getResponseCode();
                // The body is read only for HTTP 200, with its lines joined without separators;
                // otherwise the empty string is returned.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String line;
                    BufferedReader br=new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    while ((line=br.readLine()) != null) {
                        result+=line;
                    }
                }
            } catch (SocketTimeoutException sex) {
                resultCode = 2; // timeout
                sex.printStackTrace();
            } catch (Exception e) {
                resultCode = 3; // other error
                e.printStackTrace();
            } finally {
                // Runs in every case, including after an exception.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            return result;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (isShowProgress(PollSender.this)) {
                // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(StringIds.cxPoll_SendingPoll));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (isShowProgress(PollSender.this)) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
            PollListener l = listener;
            if (l != null) {
                // A non-zero result code is passed to onPollResult. The listener is cast to
                // RatingDialogPollListener, so any other PollListener throws ClassCastException
                // here.
                if (resultCode != 0) {
                    ((RatingDialogPollListener)l).onPollResult(resultCode);
                } else {
                    RatingDialog.RatingConfig.PollResultListener rpl = ((RatingDialogPollListener)l).dialog.config.pollListener;
                }
            }
        }
    }
}
