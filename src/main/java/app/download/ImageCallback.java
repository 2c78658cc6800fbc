/*
 * Receives either the ready image file or the exception that stopped its download.
 */
package app.download;

import java.io.File;

/**
 * Image download callbacks.
 *
 */
public interface ImageCallback {

	void onFileReady(File file);

	void onError(Exception e);
}
