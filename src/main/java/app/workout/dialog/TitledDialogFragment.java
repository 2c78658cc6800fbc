/*
 * Factory for a BaseDialogFragment whose arguments carry a title and message under the same keys
 * that MessageDialogFragment reads.
 */
package app.workout.dialog;

import android.os.Bundle;

import app.dialog.BaseDialogFragment;

public class TitledDialogFragment extends BaseDialogFragment
{
	public static TitledDialogFragment newInstance(String title, String message)
	{
		TitledDialogFragment f = new TitledDialogFragment();
		Bundle args = new Bundle(2);
		args.putString("KEY_Title", title);
		args.putString("KEY_Message", message);
		f.setArguments(args);
		return f;
	}
}
