/*
 * Navigation helper that finds the fragment on screen, decides how a back press is handled, and
 * loads screens by id through the delegate's fragment changer.
 */
package app.ui.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.BackHandler;
import app.fragment.BaseActivity;
import app.res.ids2.ViewIds;
import app.ui.navigation.ChangerDelegate;

public class AppUpdateHelper
{

	public ChangerDelegate component;
	public BaseActivity      lifecycle;

	public AppUpdateHelper(ChangerDelegate component, BaseActivity lifecycle)
	{
		this.component = component;
		this.lifecycle = lifecycle;
		component.getFragmentFactory();
	}

	public static Fragment findCurrentFragment(FragmentActivity context)
	{
		// The dedicated container is checked first; only when it holds no fragment does the lookup
		// fall back to the content view, which may also give null.
		Fragment fragment = context.getSupportFragmentManager().findFragmentById(ViewIds.opiz_tydDohninc);
		if (fragment != null)
		{
			return fragment;
		}
		fragment = context.getSupportFragmentManager().findFragmentById(android.R.id.content);
		return fragment;
	}

	public final boolean isSessionActive(Fragment fragment)
	{
		// A BackHandler fragment decides for itself; any other fragment makes the changer pop, and
		// its result is returned.
		if (fragment instanceof BackHandler)
		{
			return ((BackHandler) fragment).handleBackPressed();
		}
		else
		{
			return component.fragmentChanger.popFragment();
		}
	}

	public final void dispatchItemSelected(final int scrId)
	{
		component.fragmentChanger.loadFragment(scrId);
	}
}
