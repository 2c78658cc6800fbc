/*
 * Reports the outcome of saving an image to storage: the absolute path and a success message when
 * a file was written, otherwise an error message.
 */
package share;

import java.io.File;

import app.res2.StringIds;
import app.ui.navigation.ChangerDelegate;

public class SaveResultCallback implements ImageSaver.FileCallback {
    public final BaseShareFragment fragment;

    public SaveResultCallback(BaseShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileReady(File tempFile) {
        if (!fragment.isAttached()) {
            return;
        }
        if (tempFile != null) {
            String fileName = tempFile.getAbsolutePath();
            // The path goes both into the shown message, after a newline, and into
            // ShareParams.filePath.
            String message = ((ChangerDelegate) fragment.getHelper()).getString(StringIds.cx_share_save_success) + "\n " + fileName;
            fragment.getHelper().handler.post(new ShareResultRunnable(fragment, true, message, fileName));
        } else {
            String message = ((ChangerDelegate) fragment.getHelper()).getString(StringIds.cx_share_error);
            fragment.getHelper().handler.post(new ShareResultRunnable(fragment, false, message, null));
        }
        // Unlike the share callbacks, this does not record the file as tempFile.
        fragment.shared = true;
    }
}
