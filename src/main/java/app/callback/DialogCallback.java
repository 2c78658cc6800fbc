/*
 * Callbacks for a dialog controller being opened, opened with a tag, or closed.
 */
package app.callback;

public interface DialogCallback {
    void onOpen(Object controller);

    void onOpenWithTag(Object controller, String tag);

    void onClose(Object controller);
}
