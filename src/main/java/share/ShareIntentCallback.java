/*
 * Offers a freshly written image to any app through the system chooser, or posts an error result
 * when no file was written. It matches PackageShareCallback but wraps the intent in a chooser
 * instead of fixing the package.
 */
package share;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.res2.StringIds;
import app.ui.navigation.ChangerDelegate;

public class ShareIntentCallback implements ImageSaver.FileCallback {
    public final BaseShareFragment fragment;

    public ShareIntentCallback(BaseShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileReady(File tempFile) {
        if (!fragment.isAttached()) {
            return;
        }
        // Stored before the null check so onActivityResult can schedule deletion of this file.
        fragment.tempFile = tempFile;
        if (tempFile != null) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "#ExampleCo");
            // From API 24 a FileProvider content URI is sent, readable by the receiver through
            // FLAG_GRANT_READ_URI_PERMISSION; older versions pass a file URI.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".fileprovider", tempFile) :
                    Uri.fromFile(tempFile));
            shareIntent.setType("image/*");
            try {
                // The chooser is started with request code 110, which onActivityResult treats as a
                // finished share.
                fragment.startActivityForResult(Intent.createChooser(shareIntent, ((ChangerDelegate) fragment.getHelper()).getString(StringIds.cx_share_title)), 110);
            } catch (Exception e) {
                String message = ((ChangerDelegate) fragment.getHelper()).getString(StringIds.cx_share_error);
                fragment.getHelper().handler.post(new ShareResultRunnable(fragment, false, message, null));
            }
            fragment.shared = true;
        } else {
            String message = ((ChangerDelegate) fragment.getHelper()).getString(StringIds.cx_share_error);
            fragment.getHelper().handler.post(new ShareResultRunnable(fragment, false, message, null));
        }
    }
}
