/*
 * Receives the media scanner's completion callback and does nothing with it; the constructor keeps
 * no reference to the saver.
 */
package share;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(ImageSaver imageSaver) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
