/*
 * Receives the text of a successful read, or a failure signal with no details.
 */
package app.download;

/**
 * Text download callbacks.
 *
 */
public interface TextCallback {

	void onSuccess(String text);

	void onFailure();

}
