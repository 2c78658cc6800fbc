package app.dialog;

/**
 * Adds nothing to DialogResultDispatcher; this is what DialogManagerProvider returns.
 */
public interface DialogDispatcher extends
        app.dialog.DialogResultDispatcher {
}
