/*
 * Interface with no methods; KeyboardPicker implements it.
 */
package app.picker.keyboard;

public interface KeyboardListener {
}
