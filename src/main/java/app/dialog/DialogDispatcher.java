package app.dialog;

/**
 * What DialogManagerProvider returns: it delivers results and hands out the screen's dialogs
 * by their class.
 */
public interface DialogDispatcher extends
        app.dialog.DialogResultDispatcher {
    <Param, Result> DialogCallback<Param, Result> getDialog(Class<?> dialogClass);

    <Param, Result> DialogCallback<Param, Result> registerDialog(Class<?> dialogClass);
}
