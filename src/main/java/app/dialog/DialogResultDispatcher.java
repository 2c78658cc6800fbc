/*
 * Receives a dialog's params and result together with the tag of the dialog that produced them.
 */
package app.dialog;

public interface DialogResultDispatcher{
    void dispatch(DialogTag parent, Object params, Object result);
}
