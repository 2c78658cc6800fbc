/*
 * Caches downloaded images as files in one directory, each named by its URL's hash code. load
 * passes an existing file to the callback at once, on the calling thread. Otherwise it queues a
 * DownloadRunnable on a single-thread executor, so downloads run one at a time in submission order
 * and the callback fires on that worker thread. Each download writes to a ".tmp" sibling and is
 * renamed to the cache name only after the copy finishes.
 */
package app.download;

import app.security.CommonUtils;
import app.util.TextBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageCache {
    public final File cacheDir;

    /**
     * With one core thread, a maximum of one and an unbounded queue, no task is rejected for
     * capacity, and two loads of the same missing URL queue two downloads.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    public ImageCache(final File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void load(final String url, final ImageCallback callback) {
        // String hashCode is deterministic, so the same URL always maps to the same file name.
        final String fileName = String.valueOf(url.hashCode());
        final File file = new File(cacheDir, fileName);
        if (file.exists()) {
            TextBuilder.create("Get image from cache: ").append(file.getAbsolutePath()).toString();
            callback.onFileReady(file);
        } else {
            final String logMsg = "Download file from Internet: " + url;
            executor.execute(new DownloadRunnable(url, file, callback));
        }
    }

    public class DownloadRunnable implements Runnable {
        public String url;

        public File target;

        public ImageCallback callback;

        public DownloadRunnable(final String url, final File target, final ImageCallback callback) {
            this.url = url;
            this.target = target;
            this.callback = callback;
        }

        @Override
        public void run() {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            File downloadedFile = null;
            File dwnTmpFile = null;
            try {
                final String logMsg = "Downloading image: " + url;
                dwnTmpFile = new File(target.getAbsolutePath() + ".tmp");
                final URL url2 = new URL(url);
                final HttpURLConnection conn4File = (HttpURLConnection) url2.openConnection();
                inputStream = conn4File.getInputStream();
                fileOutputStream = new FileOutputStream(dwnTmpFile);
                CommonUtils.copyStream(fileOutputStream, inputStream);
                dwnTmpFile.renameTo(target);
                downloadedFile = target;
            } catch (final Exception e) {
                try {
                    dwnTmpFile.delete();
                } catch (final Exception e2) {
                    // Ignore
                }
                e.printStackTrace();
                // onError and onFileReady are exclusive: downloadedFile is set only after the
                // rename, so any exception leaves it null.
                callback.onError(e);
            } finally {
                CommonUtils.closeQuietly(inputStream);
                CommonUtils.closeQuietly(fileOutputStream);
            }
            if (downloadedFile != null) {
                callback.onFileReady(downloadedFile);
            }
        }
    }

}
