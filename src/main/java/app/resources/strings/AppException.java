package app.resources.strings;

/**
 * Checked exception, so throwers must declare it and callers must handle it.
 */
public class AppException extends Exception {

	/**
	 Creates the exception.
	 @param message
	 the detail message.
	 */
	public AppException(String message) {
		super(message);
	}
}
