/*
 * Sends a freshly written image to one named app with an ACTION_SEND intent, or posts an error
 * result when no file was written.
 */
package share;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.res2.StringIds;
import app.ui.navigation.ChangerDelegate;

public class PackageShareCallback implements ImageSaver.FileCallback {
    public final BaseShareFragment fragment;
    public final String packageName;

    public PackageShareCallback(BaseShareFragment fragment, String packageName) {
        this.fragment = fragment;
        this.packageName = packageName;
    }

    @Override
    public void onFileReady(File tempFile) {
        // A detached fragment has no activity for the FileProvider or the share, so nothing is
        // done with the file.
        if (!fragment.isAttached()) {
            return;
        }
        // Recorded even when null, so onActivityResult schedules deletion only for a real file.
        fragment.tempFile = tempFile;
        if (tempFile != null) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // From API 24 a content URI from the app's FileProvider is sent, readable through the
            // grant flag below; older versions use a file URI.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".fileprovider", tempFile) :
                    Uri.fromFile(tempFile));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "#ExampleCo");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setPackage(packageName);
            try {
                // Request code 110 makes onActivityResult post success and schedule deletion.
                fragment.startActivityForResult(shareIntent, 110);

            } catch (Exception e) {
                // Reached when no activity handles the package; an error result is posted and the
                // screen leaves, while shared is still set.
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
