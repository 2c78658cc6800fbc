/*
 * A ResultListener that receives the DialogInterface button constant a dialog closed with.
 */
package app.dialog;

import app.dialog2.ResultListener;

/**
 * Gets the DialogInterface button (BUTTON_POSITIVE, ...) a DialogController closed with.
 */
public interface DialogResultHandler extends ResultListener
{
    void onDialogResult(int result);
}
