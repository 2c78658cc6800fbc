/*
 * Base class for editing screens that asks before leaving when there are unsaved changes.
 * Subclasses call markDataChanged when data changes, which also shows a save menu item. A back
 * press then shows a message dialog instead of leaving, and the dialog's answer either saves
 * through the subclass's saveAndExit or pops the fragment. The changed and dialog-shown flags
 * survive recreation through the saved-instance bundle, and the dialog listener is attached again
 * in onActivityCreated.
 */
package app.about;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import app.res.ids2.Drawable2;
import app.res.ids2.ResourceIds;
import app.dialog.DialogButton;
import app.dialog.DialogCallback;
import app.dialog.ResultListener;

import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

public abstract class ExitConfirmFragment<Param, Result> extends BaseFragment<Param, Result>
{
	// ********************************************************************
	// Fields
	public DialogCallback<MessageDialog.Params, DialogButton> dialogManager;

	public boolean dataChanged = false;
	public boolean exitEnabled = false;
	public boolean exitDialogShown = false;
	public boolean hasExtraExit = false;
	/**
	 * The menu item sets this to false and the dialog's positive button sets it to true just
	 * before saveAndExit, so the subclass can tell which path started the save.
	 */
	public boolean confirmed;

	// ********************************************************************
	// Public members
	public void setExitEnabled(boolean exitEnabled)
	{
		// Only a real change rebuilds the options menu, whose save item reads exitEnabled for its
		// visibility; the activity check skips the rebuild while the fragment is detached.
		if (this.exitEnabled != exitEnabled)
		{
			this.exitEnabled = exitEnabled;
			if (getActivity() != null)
				getActivity().invalidateOptionsMenu();
		}
	}

	@Override
	public boolean handleBackPressed()
	{
		// With unsaved data the dialog is shown instead of leaving; both branches return true.
		if (dataChanged && !exitDialogShown)
		{
			MessageDialog.Params p = new MessageDialog.Params(null, getPresenter().getString(ResourceIds.ydrwmcr_csoyoi_icke_kmqxzqs));
			dialogManager.show(p);
		}
		else
		{
			navigateBack();
		}

		return true;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		if (savedInstanceState != null)
		{
			// These keys match the ones written in onSaveInstanceState; a missing key reads as
			// false.
			dataChanged = savedInstanceState.getBoolean("DATA_CHANGED");
			exitDialogShown = savedInstanceState.getBoolean("EXIT_DIALOG_SHOWN");
		}

		dialogManager = getPresenter().dialogManager.getDialog(MessageDialog.class);
		dialogManager.setResultListener(new ExitDialogResultListener());
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		MenuItem saveItem = menu.add(getPresenter().getString(ResourceIds.em_nsbrtm_gnvg));
		saveItem.setIcon(Drawable2.kr_pmvc_vrwge_24fe);
		saveItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
		{
			@Override
			public boolean onMenuItemClick(MenuItem menuItem)
			{
				confirmed = false;
				saveAndExit();
				return true;
			}
		});
		// hasExtraExit lets a subclass show the save item before any change has been marked.
		saveItem.setVisible(exitEnabled || hasExtraExit);

		saveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putBoolean("EXIT_DIALOG_SHOWN", exitDialogShown);
		outState.putBoolean("DATA_CHANGED", dataChanged);
	}

	public void navigateBack()
	{
		getPresenter().fragmentChanger.popFragment();
	}

	public abstract void saveAndExit();

	public void markDataChanged()
	{
		dataChanged = true;
		setExitEnabled(true);
	}

	public class ExitDialogResultListener implements ResultListener<MessageDialog.Params, DialogButton>
	{
		@Override
		public void onResult(MessageDialog.Params params, DialogButton button)
		{
			// A button that is neither positive nor negative does nothing, and the fragment stays
			// open.
			if (button.isPositive())
			{
				confirmed = true;
				saveAndExit();
			}
			else if (button.isNegative())
			{
				navigateBack();
			}
		}
	}
}
