/*
 * Shows a message, with or without a title, and a single close button. The newInstance factories
 * store title and message in the arguments, which onCreate and onCreateDialog read back into the
 * public fields. The cancelable field is passed on as useButtonPanelBackground.
 */
package app.workout.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import app.dialog2.DialogController;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;

public class MessageDialogFragment extends DialogFragment
{
	public boolean cancelable;
	public boolean scrollable;
	public String  title, message;
	public DialogController dialog;

	public static final MessageDialogFragment newInstance(String title, String message)
	{
		MessageDialogFragment f = new MessageDialogFragment();
		Bundle args = new Bundle(2);
		args.putString("KEY_Title", title);
		args.putString("KEY_Message", message);
		f.setArguments(args);
		return f;
	}

	public static final MessageDialogFragment newInstance(String message)
	{
		MessageDialogFragment f = new MessageDialogFragment();
		Bundle args = new Bundle(1);
		args.putString("KEY_Message", message);
		f.setArguments(args);
		return f;
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		if (getArguments() != null)
		{
			title = getArguments().getString("KEY_Title");
			message = getArguments().getString("KEY_Message");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// When arguments exist, they overwrite fields that were set directly, and a missing key
		// yields null.
		if (getArguments() != null)
		{
			title = getArguments().getString("KEY_Title");
			message = getArguments().getString("KEY_Message");
		}

		dialog = new DialogController(getActivity());
		dialog.setPositiveText(AppHelper.getString2(ResourceIds.btnClose, getActivity()));
		dialog.showNegative = false;
		dialog.useButtonPanelBackground = cancelable;

		// An empty or null title, as the one-argument factory produces, leaves the dialog without
		// a title.
		if (!TextUtils.isEmpty(title))
			dialog.setTitle(title);

		dialog.message = message;
		return dialog.createDialog(null);
	}
}
