/*
 * Checked exception raised when a sound cannot be loaded or prepared.
 */
package audio.stream;

public class PlayerException extends Exception {
    public PlayerException(Throwable e) {
        super(e);
    }

    public PlayerException(String msg) {
        super(msg);
    }
}
