/*
 * Wraps a failure in UrlTextTask.fetchText with a message that names the stage that failed.
 */
package app.download;

/**
 * Exception that happened while executing task.
 */
public class TaskException extends Exception {

    /**
     * @param cause Original exception. Allowed to be null.
     */
    public TaskException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
