/*
 * Implemented by the host activity; ResultDialogFragment sends its results through the dispatcher
 * returned here.
 */
package app.dialog;

public interface DialogManagerProvider {
    DialogDispatcher getDialogDispatcher();
}
