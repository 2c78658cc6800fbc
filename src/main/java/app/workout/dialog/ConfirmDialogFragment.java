/*
 * Shows a dialog with two tappable text rows and only a negative button, then reports the outcome
 * to the hosting activity. onAttach requires the activity to implement OnDialogResultListener, and
 * onCreateDialog configures a DialogController whose custom layout is filled in
 * onCustomViewCreated. Tapping either row dismisses the dialog, stores 1 or 2 in choice and
 * reports a positive result, so the listener tells the rows apart through getChoice.
 */
package app.workout.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dialog.OnDialogResultListener;
import app.dialog2.BooleanResultListener;
import app.dialog2.CustomViewListener;
import app.dialog2.DialogController;
import app.helper.AppHelper;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.security.CommonUtils;

public class ConfirmDialogFragment extends DialogFragment implements CustomViewListener
{
	public OnDialogResultListener listener;
	public int choice;
	public DialogController dialog;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			// The cast fails here, at attach time, instead of later when a result is delivered;
			// the rethrown exception includes the dialog tag to show which dialog was attached to
			// the wrong activity.
			listener = (OnDialogResultListener) activity;
		}
		catch (ClassCastException ex)
		{
			throw new ClassCastException(activity.toString() + " must implement OnDialogPositiveResultListener for dialog tag: " + getTag());
		}

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		dialog = new DialogController(getActivity());
		dialog.customViewListener = this;
		dialog.showPositive = false;
		dialog.negativeText = AppHelper.getString2(ResourceIds.em_nsbrtm_qnneob, getActivity());
		dialog.customLayoutRes = LayoutIds.yaw_bqyqnq_ndfgetzogrmjjlobg;
		// Results from the controller's own buttons are forwarded unchanged and leave choice as it
		// was, so it stays 0 unless a row was tapped.
		dialog.booleanResultListener = new BooleanResultListener()
		{
			@Override
			public void onResult(boolean positiveResult)
			{
				listener.onDialogResult(positiveResult, ConfirmDialogFragment.this);
			}
		};

		dialog.setTitle(AppHelper.getString2(ResourceIds.Asd, getActivity()));
		return dialog.createDialog(null);
	}

	@Override
	public void onCustomViewCreated(View view)
	{
		TextView tv = (TextView) view.findViewById(ViewIds.fxaxmoAicWcekqejEaeycvr_shhExgbskhe);
		CommonUtils.applyTypeface(tv, CommonUtils.getLightTypeface(getActivity()));
		tv.setText(AppHelper.getString2(ResourceIds.jl_Evmphhcs, getActivity()));
		tv.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dialog.dismiss();
				// choice is set before the listener runs so that a getChoice call inside
				// onDialogResult already sees it.
				choice = 1;
				listener.onDialogResult(true, ConfirmDialogFragment.this);

			}
		});
		tv = (TextView) view.findViewById(ViewIds.fxaxmoAicWcekqejEaeycvr_shhBrgka);
		CommonUtils.applyTypeface(tv, CommonUtils.getLightTypeface(getActivity()));
		tv.setText(AppHelper.getString2(ResourceIds.Bgemi, getActivity()));
		tv.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dialog.dismiss();
				choice = 2;
				listener.onDialogResult(true, ConfirmDialogFragment.this);
			}
		});
	}

	public int getChoice()
	{
		return choice;
	}
}
