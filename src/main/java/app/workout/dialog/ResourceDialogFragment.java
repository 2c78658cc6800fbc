/*
 * Shows a dialog with no buttons, built from a custom layout and a title. The int argument under
 * "y" becomes the custom layout resource and the string under "z" becomes the title; without
 * arguments, the public fields are used as set.
 */
package app.workout.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.dialog2.DialogController;

public class ResourceDialogFragment extends DialogFragment
{
	public int    titleResId;
	public String message;
	public DialogController dialog;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		if (getArguments() != null)
		{
			titleResId = getArguments().getInt("y");
			message = getArguments().getString("z");
		}

		dialog = new DialogController(getActivity());
		dialog.showPositive = false;
		dialog.showNegative = false;
		dialog.customLayoutRes = titleResId;
		dialog.setTitle(message);
		return dialog.createDialog(null);
	}
}
