/*
 * Checked exception that wraps the cause of a failed news fetch.
 */
package app.news.error;

public class NewsFetchException extends Exception {

    public NewsFetchException(Throwable cause) {
        super(cause);
    }


}
