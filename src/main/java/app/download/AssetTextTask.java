/*
 * Reads a text file from the app's assets on a background thread and delivers it to a TextCallback
 * on the UI thread. doInBackground stores the text in the inherited result field and sets
 * succeeded when it is non-null. onPostExecute then dismisses any dialog, clears the inherited
 * context and calls onSuccess or onFailure.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads text from package assets in async mode.
 */
public class AssetTextTask extends ProgressTask {

    public TextCallback callback;

    /**
     * Kept separately from the inherited context, which onPostExecute sets to null; this field is
     * never cleared.
     */
    public Context assetContext;

    public AssetTextTask(final String pathInAssets, final TextCallback callback, final Context context) {
        super(pathInAssets, "", context);
        this.assetContext = context;
        this.callback = callback;
        this.assetContext = context;
    }

    /**
     * Reads plain text file from project assets folder.
     */
    public String readAsset(final String pathInAssets) {
        final StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            final InputStream is = assetContext.getAssets().open(pathInAssets);
            // The "Unicode" charset name decodes UTF-16 and honours a byte order mark; readLine
            // drops line terminators, so the lines are joined with no separator.
            reader = new BufferedReader(new InputStreamReader(is, "Unicode"));
            String str;
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }
            return sb.toString();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != reader) {
                    reader.close();
                }
            } catch (final IOException e) {
                // Ignore.
            }
        }
        // Reached only after an IOException; the null result makes doInBackground report failure.
        return null;
    }

    @Override
    public Void doInBackground(final Void... params) {
        result = readAsset(url);
        succeeded = null != result;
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
        // The constructor passes an empty message, so a dialog appears only if a caller sets
        // message before execute.
        if (!TextUtils.isEmpty(message)) {
            this.progressDialog = ProgressDialog.show(context, null, message);
        }
    }

}
