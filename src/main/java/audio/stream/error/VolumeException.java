/*
 * Checked exception with no fields or constructors of its own.
 */
package audio.stream.error;

public class VolumeException extends Exception {
}
