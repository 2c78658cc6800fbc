/*
 * Declares the one call that other code makes to show a titled message dialog.
 */
package app.callback;

/**
 * An activity that can show a message dialog with a title under the given fragment tag.
 */
public interface DialogActivity {
    void showMessageDialog(String title, String message, String tag);
}
