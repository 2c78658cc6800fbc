/*
 * Renders a view into a bitmap, writes it as a JPEG or PNG in a folder under external storage,
 * then hands the file to a FileCallback. captureAndSave takes the view's drawing cache, scales it
 * to at most 800 px wide and calls writeBitmap. writeBitmap asks getOutputDirectory for the folder
 * and picks a file name that is not yet taken. Kept images go to the media scanner, and the
 * callback receives null when writing fails.
 */
package share;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import app.security.CommonUtils;

public class ImageSaver
{
    public String folderName;

    public Context context;
    public View view;

    /**
     * Receives the written file, or null when writing failed.
     */
    public interface FileCallback {
        void onFileReady(File file);
    }

    public ImageSaver(Context context, View view, String folderName) {
        this.context = context;
        this.view = view;

        this.folderName = folderName;
    }

    public void captureAndSave(String fileName, Bitmap.CompressFormat format, boolean temporary, FileCallback callback) {
        // With no callback, nothing is captured or written.
        if (callback == null) {
            return;
        }
        // Enabling and building the drawing cache makes getDrawingCache return the view as
        // currently drawn; that cache bitmap belongs to the view.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap cache = view.getDrawingCache();
        Bitmap bitmap = cache;
        // Scale wide captures down to a width of 800 px
        if (bitmap.getWidth() > 800) {
            // Keeps the aspect ratio: a 1600×1200 capture gives 1200 × (800/1600) = 600, so it
            // becomes 800×600.
            int newHeight = (int) (bitmap.getHeight() * (800f / bitmap.getWidth()));
            bitmap = Bitmap.createScaledBitmap(bitmap, 800, newHeight, true);
        }
        File file = writeBitmap(bitmap, fileName, format);
        // Only images that are kept are announced to the media scanner
        if (!temporary && context != null && file != null)
        {
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{file.getPath()},
                    null,
                    new MediaScanListener(this));
        }
        // The callback runs before the scaled copy, if any, is recycled.
        callback.onFileReady(file);
        try {
            // Only a scaled copy is recycled; when no scaling happened, bitmap is the view's own
            // cache and is left alone.
            if (bitmap != cache && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns folderName inside external storage, creating it if needed. readable is true whenever
     * available is, so the fallback branch runs whenever the state is not MEDIA_MOUNTED.
     */
    public File getOutputDirectory()
    {
        File file = null;
        //noinspection deprecation
        String state = Environment.getExternalStorageState();
        boolean available = Environment.MEDIA_MOUNTED.equals(state);
        boolean readable = Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
        if (!available || !readable) {
            File[] paths = {new File("/storage/sdcard1"),
                    new File("/storage/extsdcard"),
                    new File("/storage/sdcard0/external_sdcard"),
                    new File("/storage/emmc"),
                    new File("/storage/external_SD"),
                    new File("/storage/ext_sd"),
                    new File("/storage/removable/sdcard1"),
                    new File("/storage/emulated/0"),
                    new File("/mnt/extsdcard"),
                    new File("/mnt/sdcard/external_sd"),
                    new File("/mnt/external_sd"),
                    new File("/mnt/media_rw/sdcard1 "),
                    new File("/mnt/emmc"),
                    new File("/data/sdext"),
                    new File("/data/sdex2"),
                    new File("/data/sdext3"),
                    new File("/data/sdext4"),
                    new File("/sdcard1"),
                    new File("/sdcard2"),
                    new File("/storage/microsd"),
                    new File("/removable/microsd"),
                    new File("/Removable/MicroSD"),
                    new File("/sdcard/sd"),
                    new File("/emmc"),
                    new File("/mnt/sdcard/external_sd"),
                    new File("/mnt/external_sd"),
                    new File("/mnt/sdcard/bpemmctest"),
                    new File("/mnt/sdcard/_ExternalSD"),
                    new File("/mnt/sdcard-ext"),
                    new File("/mnt/Removable/MicroSD"),
                    new File("/mnt/external1"),
                    new File("/mnt/extSdCard"),
                    new File("/mnt/extsd"),
                    new File("/mnt/usb_storage"),
                    new File("/mnt/extSdCard")};
            file = Environment.getExternalStorageDirectory();
            // The first candidate that exists as a directory wins; if none does, the default
            // external storage directory is kept.
            for (File path : paths) {
                if (path.exists() && path.isDirectory()) {
                    file = path;
                    break;
                }
            }
        } else {
            file = Environment.getExternalStorageDirectory();
        }
        file = new File(file, folderName);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public File writeBitmap(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        File imageFile = null;
        FileOutputStream fos = null;
        try {
            File outputDir = getOutputDirectory();
            // The extension follows the format: .jpg for JPEG, .png for anything else.
            imageFile = new File(outputDir, fileName + (format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png"));
            int i = 0;
            // Avoids overwriting: if summary.jpg exists it tries summary_1.jpg, then
            // summary_2.jpg, and so on.
            while (imageFile.exists()) {
                imageFile = new File(outputDir, fileName + "_" + (++i) + (format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png"));
            }
            fos = new FileOutputStream(imageFile);
            if (format == Bitmap.CompressFormat.JPEG) {
                // JPEG is written at quality 95; PNG is lossless and is given 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            fos.flush();
            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CommonUtils.closeQuietly(fos);
        }
        return null;
    }
}
