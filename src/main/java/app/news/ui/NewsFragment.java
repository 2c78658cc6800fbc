/*
 * Dialog fragment base that, when an image URL arrives in its arguments under "KEY_Image", builds
 * a custom view holding a spinner and a hidden ImageView, then downloads the image through
 * ImageCache into a cache folder. Once the file is ready, the spinner is hidden and the decoded
 * bitmap is shown on the UI thread. When the URL is empty, onConfigureDialog adds no view and
 * starts no download.
 */
package app.news.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.dialog.BaseDialogFragment;
import app.dialog2.DialogController;
import app.download.ImageCache;
import app.download.ImageCallback;

import java.io.File;

public abstract class NewsFragment extends BaseDialogFragment implements ImageCallback {

    public String imageUrl;
    public ImageCache imageLoader;
    public ProgressBar progressBar;
    public ImageView imageView;

    @Override
    public void onConfigureDialog(DialogController dialog) {
        if (!TextUtils.isEmpty(imageUrl)) {
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.setGravity(Gravity.CENTER_HORIZONTAL);

            progressBar = new ProgressBar(getActivity());
            progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            layout.addView(progressBar);

            imageView = new ImageView(getActivity());
            imageView.setVisibility(View.GONE);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Adds 12dp of top padding converted to pixels for the screen density, for example 36
            // px at density 3.
            imageView.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()), 0, 0);

            layout.addView(imageView);

            dialog.customView = layout;

            Context ctx = getActivity();
            // Chooses the cache root in this order: the external cache dir when storage is mounted
            // or not removable, then the internal cache dir, then the usual
            // Android/data/<package>/cache path on external storage, and finally
            // /data/data/<package>/cache.
            String cacherPath = "";
            if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) && ctx.getExternalCacheDir() != null && !TextUtils.isEmpty(ctx.getExternalCacheDir().getPath())) {
                cacherPath = ctx.getExternalCacheDir().getPath();
            }
            if (TextUtils.isEmpty(cacherPath) && ctx.getCacheDir() != null && !TextUtils.isEmpty(ctx.getCacheDir().getPath()))
                cacherPath = ctx.getCacheDir().getPath();

            if (TextUtils.isEmpty(cacherPath) && (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())) {
                // Fall back to the conventional external cache path of the app.
                try {
                    cacherPath = (Environment.getExternalStorageDirectory().getAbsolutePath() +
                            File.separator + "Android" + File.separator + "data" +
                            File.separator + ctx.getPackageName()) + File.separator + "cache";
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // An "examplecoNews" subfolder is always appended, so with no directory found the path
            // becomes /data/data/<package>/cache/examplecoNews.
            cacherPath = (TextUtils.isEmpty(cacherPath) ? File.separator + "data" + File.separator + "data" + File.separator + ctx.getPackageName() + File.separator + "cache" : cacherPath) + File.separator + "examplecoNews";

            File folder = new File(cacherPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            imageLoader = new ImageCache(folder);
            // This fragment is the loader's callback and receives onFileReady or onError.
            imageLoader.load(imageUrl, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments, imageUrl stays null and no image view is built.
        if (getArguments() != null)
            imageUrl = getArguments().getString("KEY_Image");

        super.onCreate(savedInstanceState);
    }

    /**
     * Download errors are ignored, so the spinner stays as it is.
     */
    @Override
    public void onError(Exception ex) {
    }

    @Override
    public void onFileReady(final File file) {
        // The callback may arrive after the fragment has left its activity, and in that case the
        // file is not shown.
        if (getActivity() == null || getActivity().isFinishing() || isRemoving() || isDetached())
            return;

        // View updates are posted to the UI thread, so this callback can come from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    // decodeFile returns null for a file it cannot decode, which clears the
                    // ImageView rather than throwing.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    imageView.setImageBitmap(bitmap);
                    // Lets the view keep the bitmap's aspect ratio within its wrap_content width.
                    imageView.setAdjustViewBounds(true);
                    imageView.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
