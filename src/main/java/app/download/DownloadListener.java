package app.download;

/**
 * Download callbacks.
 */
public interface DownloadListener {
}
