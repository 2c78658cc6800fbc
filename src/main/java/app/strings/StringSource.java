/*
 * Looks up a string by its numeric id.
 */
package app.strings;

public interface StringSource {
    String getString(int stringId);
}
