/*
 * Fetches text from a URL on a background thread and delivers it to a TextCallback on the UI
 * thread. fetchText turns each failing stage (parsing the URL, connecting, reading) into a
 * TaskException. doInBackground catches that exception, so succeeded becomes true only when
 * fetchText returns. onPostExecute then dismisses any dialog, clears the context and calls
 * onSuccess with result or onFailure.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Reads text from URL in asynchronous mode (in separate thread).
 * Can show UI "progress dialog".
 */
public class UrlTextTask extends ProgressTask {

    public TextCallback callback;

    public UrlTextTask(final String url, final TextCallback callback, final Context context) {
        // With an empty message, onPreExecute shows no dialog unless message is set before
        // execute.
        super(url, "", context);
        this.callback = callback;
    }

    /**
     * Downloads plain text from URL.
     */
    public String fetchText(final String urlHttp) throws TaskException {
        HttpURLConnection urlConnection;
        final StringBuilder sb = new StringBuilder();
        final URL url;
        try {
            url = new URL(urlHttp);
        } catch (final MalformedURLException e) {
            throw new TaskException("Malformed url", e);
        }
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
        } catch (final IOException e) {
            throw new TaskException("Failed to establish connection: IOException.", e);
        }
        try {
            final BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
            // Decoded with the "Unicode" charset (UTF-16 with a byte order mark); readLine drops
            // line terminators, so the lines are concatenated.
            final BufferedReader reader = new BufferedReader(new InputStreamReader(in, "Unicode"));
            String str;
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }
        } catch (final IOException e) {
            throw new TaskException("Failed to download file: IOException.", e);
        } catch (final Exception e) {
            throw new TaskException("Failed to download file: other exception.", e);
        } finally {
            // Runs on both the normal and the exception path, releasing the connection before the
            // text is processed.
            urlConnection.disconnect();
        }
        final String retValue = sb.toString();
        if (!TextUtils.isEmpty(retValue)) {
            // Turns two-character escape sequences into real characters: the text a\nb (backslash,
            // n) becomes "a", a newline, then "b". These are the only line breaks in the result,
            // since readLine removed the real ones.
            final String decoded = retValue.replace("\\n", "\n").replace("\\t", "\t");
            return decoded;
        } else {
            return retValue;
        }
    }

    @Override
    public Void doInBackground(final Void... params) {
        try {
            result = fetchText(url);
            // An empty body still counts as success and reaches onSuccess as "".
            succeeded = true;
        } catch (final TaskException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(final Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        } catch (final Exception e) {
            // Ignore.
        }
        progressDialog = null;
        context = null;
        if (succeeded) {
            callback.onSuccess(result);
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (!TextUtils.isEmpty(message)) {
            this.progressDialog = ProgressDialog.show(context, null, message);
        }
    }

}
