/*
 * Checked exception the News JSON constructor throws, wrapping whatever parsing failure occurred.
 */
package app.news.error;

public class NewsParseException extends Exception {
    public NewsParseException(Throwable cause) {
        super(cause);
    }
}
