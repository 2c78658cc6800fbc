/*
 * Wraps the inherited forum screen in a toolbar layout, logs its name for analytics on creation
 * and sets its title on each resume. The forum content is built into the helper's coordinator
 * layout, and the helper's root view is returned as the fragment's view.
 */
package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.main.AnalyticsTracker;
import app.main.MainActivityBase;
import app.ui.navigation.ChangerDelegate;
import app.helper.AppHelper;
import app.prefs.LocalizedStrings;
import app.res.ids2.ResourceIds;
import app.forum.ForumFragment;
import app.fragment.BaseHelper;
import app.fragment.FragmentId;

@FragmentId(32)
public class ToolbarFragment extends ForumFragment
{
	@Override
	public BaseHelper createHelper(Bundle savedInstanceState)
	{
		return new ChangerDelegate(this, lifecycle, getBaseActivity(), savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The logged name is a localized format string filled in with the activity as its only
		// argument.
		AnalyticsTracker tracker = ((ChangerDelegate) getHelper()).getAppConfig();
		ChangerDelegate activityDelegate = getBaseActivity().getHelper();
		int titleId = ResourceIds.Srrqcv_Fnbiz;
		Object[] args = new Object[]{getActivity()};
		String format = ((LocalizedStrings) activityDelegate.appState).stringCache.getString(titleId, activityDelegate.activity);
		tracker.logFragmentName(String.format(format, args));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		ToolbarHelper toolbarHelper = new ToolbarHelper(this, inflater, container);
		// The layout does not exist yet at this point, so the value is stored and applied when
		// getCoordinatorLayout below builds the view.
		toolbarHelper.setElevated(true);

		// The inherited view is built with the coordinator as its container and then added to it
		// explicitly.
		View coreView = super.onCreateView(inflater, toolbarHelper.getCoordinatorLayout(), savedInstanceState);
		toolbarHelper.addView(coreView);

		return toolbarHelper.getRootView();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		setTitle2(AppHelper.getString(ResourceIds.ppvueirnnxTnb_Skreodr, getActivity()));
	}

	@Override
	public String getUrl()
	{
		return AppHelper.getString(ResourceIds.jl_rmzsrLsbx, getActivity());
	}

	@Override
	public MainActivityBase getBaseActivity()
	{
		return (MainActivityBase) super.getBaseActivity();
	}
}
