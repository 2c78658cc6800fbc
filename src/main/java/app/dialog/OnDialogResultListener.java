package app.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Implemented by the activity that hosts a dialog; the dialog's tag tells which dialog sent the result.
 */

public interface OnDialogResultListener {
    void onDialogResult(boolean result, DialogFragment fragment);

    /**
     * Used instead of onDialogResult when a BaseDialogFragment shows its neutral button.
     */
    void onDialogNeutral(int button, DialogFragment fragment);
}
