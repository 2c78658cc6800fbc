/*
 * Turns a ResultListener into a DialogResultDispatcher: dispatch hands the params and result
 * straight to the listener, whatever tag it is given.
 */
package app.dialog;

import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

@SuppressWarnings("all")
public class DialogResultAdapter implements DialogResultDispatcher {

    public final ResultListener listener;

    public DialogResultAdapter(DialogManagerImpl dialogManager, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void dispatch(DialogTag tag, Object params, Object result) {
            listener.onResult(params, result);
    }
}
