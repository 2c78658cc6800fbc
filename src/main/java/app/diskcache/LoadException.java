/*
 * Raised by loadObject, with the underlying failure kept as its cause.
 */
package app.diskcache;

public class LoadException extends Exception {
	public LoadException(String message, Throwable exception) {
		super(message, exception);
	}
}
