/*
 * onCreateDialog reads the params given to the fragment, falling back to an empty Params, and
 * copies them into a DialogController that builds the actual Dialog. The controller's boolean
 * callback is turned into a DialogButton and handed to deliverResultSupport.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import app.dialog.DialogButton;
import app.dialog.ResultDialogFragment;
import app.dialog2.BooleanResultListener;
import app.dialog2.DialogController;

import java.io.Serializable;

/**
 * A title, a message and up to two buttons. The result is the button pressed: POSITIVE, or
 * NEGATIVE for the other button and any other close.
 */
public class MessageDialog extends ResultDialogFragment<MessageDialog.Params, DialogButton>
{
	public DialogController dialog;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// Without Params there is no title, message or button text, and the dialog is not
		// cancelable, since cancelable defaults to false.
		Params params = fragmentParams != null ? fragmentParams : new Params();
		setCancelable(params.cancelable);

		dialog = new DialogController(getActivity());
		// The title is set only when non-empty, while the message is copied as is, null included.
		if (!TextUtils.isEmpty(params.title))
			dialog.setTitle(params.title);
		dialog.message = params.message;
		// Positive text goes through a setter and negative text straight into the field; a null
		// leaves the controller's own value.
		if (params.positiveButton != null)
			dialog.setPositiveText(params.positiveButton);
		if (params.negativeButton != null)
			dialog.negativeText = params.negativeButton;
		dialog.booleanResultListener = new BooleanResultListener()
		{
			@Override
			public void onResult(boolean ok)
			{
				deliverResultSupport(ok ? DialogButton.POSITIVE : DialogButton.NEGATIVE);
			}
		};
		return dialog.createDialog(savedInstanceState);
	}

	/**
	 * What the dialog shows, with a payload for the listener. The payload is kept in memory only.
	 */
	public static class Params implements Serializable
	{
		public String title;
		public String message;
		public String positiveButton;
		public String negativeButton;
		public boolean cancelable;
		/**
		 * As a transient field it is left out whenever these Params are serialized, and the copy
		 * then holds null.
		 */
		public transient Object data;

		public Params()
		{
		}

		public Params(String title, String message)
		{
			this.title = title;
			this.message = message;
		}

		public Params setMessage(String message)
		{
			this.message = message;
			return this;
		}

		public Params setPositiveButton(String text)
		{
			this.positiveButton = text;
			return this;
		}

		public Params setNegativeButton(String text)
		{
			this.negativeButton = text;
			return this;
		}

		public Params setCancelable(boolean cancelable)
		{
			this.cancelable = cancelable;
			return this;
		}

		public Params setData(Object data)
		{
			this.data = data;
			return this;
		}

		/**
		 * Same as setData.
		 */
		public Params a(Object data)
		{
			return setData(data);
		}

		public Object getData()
		{
			return data;
		}

		/**
		 * Reads the same field as getData.
		 */
		public Object getPayload()
		{
			return data;
		}
	}
}
