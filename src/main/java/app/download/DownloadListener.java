/*
 * Callback that receives the absolute path of a downloaded file to install.
 */
package app.download;

/**
 * Download callbacks.
 */
public interface DownloadListener {
    void installApk(String fileName);
}
