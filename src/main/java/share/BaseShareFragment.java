/*
 * Shows a share screen whose content layout is captured as a JPEG and then either saved or sent to
 * another app. One of the three static entry points hands the layout to ImageSaver together with a
 * FileCallback. The share callbacks record the file in tempFile and launch an activity with
 * request code 110; onActivityResult then schedules the file's deletion and posts a success
 * result. Results travel as ShareParams through ShareResultRunnable on the helper's handler, which
 * delivers them and pops the fragment. tempFile and shared survive recreation through the saved
 * instance state.
 */
package share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.io.Serializable;

import app.fragment.BaseFragment;
import app.fragment.BaseHelper;
import app.permissions.PermissionRequestHolder;
import app.res2.LayoutIds;
import app.res2.ViewIds;

public abstract class BaseShareFragment<Params> extends BaseFragment<Params, BaseShareFragment.ShareParams, BaseHelper>
{
    /**
     * Holds the storage request that PermissionCheckTask creates or reuses before attaching its
     * listener.
     */
    public PermissionRequestHolder permissionRequest;
    public ShareViews views;
    /**
     * Image written by a share callback; kept across recreation so onActivityResult can still
     * schedule its deletion.
     */
    public File tempFile;
    /**
     * Read by ShareResultRunnable when it runs and copied into the delivered ShareParams.
     */
    public ShareTarget target;
    /**
     * Set once a callback has handled a captured file; saved and restored with the instance state.
     */
    public boolean shared = false;

    public abstract String getFileName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.wlw_fragment_share, container, false);
        views = new ShareViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only the keys that onSaveInstanceState wrote; tempFile is absent when no file
        // had been captured.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("tempFile")) {
                tempFile = (File) savedInstanceState.get("tempFile");
            }
            if (savedInstanceState.containsKey("shared")) {
                shared = savedInstanceState.getBoolean("shared");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("shared", shared);
        if (tempFile != null) {
            outState.putSerializable("tempFile", tempFile);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The delete waits 30000 ms (30 s), so the receiving app has time to read the file.
        if (tempFile != null) {
            getHelper().handler.postDelayed(new DeleteTempFileTask(this), 30000);
        }
        // 110 is the request code the share callbacks pass to startActivityForResult; the result
        // code is not checked, so any return from the share activity is reported as success.
        if (requestCode == 110) // share
        {
            try {
                postResult(true, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveImage(final BaseShareFragment fragment) {
        if (!fragment.isAttached()) {
            return;
        }
        // temporary is false here, so ImageSaver passes the saved file to the media scanner.
        new ImageSaver(fragment.getContext(), fragment.views.contentLayout,
                "/ExampleCo/HomeWorkouts/Image")
                .captureAndSave(fragment.getFileName(), Bitmap.CompressFormat.JPEG, false, new SaveResultCallback(fragment));
    }

    public static void shareGeneric(final BaseShareFragment fragment) {
        if (!fragment.isAttached()) {
            return;
        }
        // temporary is true, so there is no media scan; ShareIntentCallback sends the file through
        // a chooser.
        new ImageSaver(fragment.getContext(), fragment.views.contentLayout,
                "/ExampleCo/HomeWorkouts/Image")
                .captureAndSave(fragment.getFileName(), Bitmap.CompressFormat.JPEG, true, new ShareIntentCallback(fragment));
    }

    public static void shareToPackage(final BaseShareFragment fragment, final String packageName) {
        if (!fragment.isAttached()) {
            return;
        }
        // Same capture as shareGeneric, but the intent is aimed at packageName alone.
        new ImageSaver(fragment.getContext(), fragment.views.contentLayout,
                "/ExampleCo/HomeWorkouts/Image")
                .captureAndSave(fragment.getFileName(), Bitmap.CompressFormat.JPEG, true, new PackageShareCallback(fragment, packageName));
    }

    /**
     * Wraps the inflated layout; contentLayout is the view ImageSaver draws into the bitmap.
     */
    public class ShareViews
    {
        public LinearLayout contentLayout;

        public ShareViews(View view) {
            contentLayout = view.findViewById(ViewIds.share_content);
            ProgressBar progress = view.findViewById(ViewIds.share_progressBar);
        }
    }

    /**
     * Posted rather than run directly, so delivery and the fragment pop happen on the handler
     * after the current call returns.
     */
    public void postResult(boolean success, String message, String filePath) {
        getHelper().handler.post(new ShareResultRunnable(this, success, message, filePath));
    }


    /**
     * Result handed back to this fragment's caller; filePath is set only for saved files, and
     * message carries the success or error text.
     */
    public static class ShareParams implements Serializable {
        public String message;
        public ShareTarget target;
        public String filePath;

        public ShareParams(boolean success, String message, ShareTarget target, String filePath) {
            this.message = message;
            this.target = target;
            this.filePath = filePath;
        }
    }
}
