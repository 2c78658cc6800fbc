/*
 * Builds a toolbar-and-coordinator layout around a fragment's content on first use. For top-level
 * fragments it also installs that toolbar as the activity's action bar and tints the status bar.
 * Set position and transparentStatusBar before the first getter or addView call, because those
 * calls build the view once and later changes to either field have no effect. Elevation is
 * different: it is stored before creation and applied right away after it.
 */
package app.about;

import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.HashSet;

import app.ads.WorkoutHelper;
import app.main.MainActivityBase;
import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.res.ids2.WorkoutColorKeys;
import statusbar.StatusBarTint;

public class ToolbarHelper
{
	public ViewGroup container;
	public LayoutInflater inflater;
	public Toolbar toolbar;
	public CoordinatorLayout coordinatorLayout;
	public View rootView;
	public Fragment fragment;
	public ToolbarPosition position = ToolbarPosition.ABOVE;
	/**
	 * Null means elevation was never requested, so createView leaves the toolbar's default.
	 */
	public Boolean elevated;
	public boolean transparentStatusBar = false;
	public HashSet<BaseFragment.ScreenType> deviceTypes = new HashSet<>();

	public ToolbarHelper(Fragment fragment,
						 LayoutInflater inflater,
						 ViewGroup container)
	{
		this.fragment = fragment;
		this.inflater = inflater;
		this.container = container;
	}

	public final void createView()
	{
		// The layout is chosen once, from position.
		if (position == ToolbarPosition.OVERLAY)
			rootView = inflater.inflate(LayoutIds.yaw_dzyllobg_okyp_ptmvc_nfselci, container, false);
		else
			rootView = inflater.inflate(LayoutIds.yaw_dzyllobg_okyp_ptmvc, container, false);

		toolbar = (Toolbar) rootView.findViewById(ViewIds.opiz_bmtkloe);
		coordinatorLayout = (CoordinatorLayout) rootView.findViewById(ViewIds.cxMainCoordinatorLayout);

		// Nested fragments hide this toolbar instead of installing it.
		if (fragment.getParentFragment() == null)
		{
			Toolbar toolbar = this.toolbar;
			FragmentActivity activity = fragment.getActivity();
			// The app's main activity sets up the toolbar itself; any other AppCompat activity
			// gets it as its support action bar with the up button enabled.
			if (activity instanceof MainActivityBase)
			{
				((MainActivityBase) activity).setupToolbar(toolbar);
			}
			else if (activity instanceof AppCompatActivity)
			{
				((AppCompatActivity) activity).setSupportActionBar(toolbar);
				((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				((AppCompatActivity) activity).getSupportActionBar().setHomeButtonEnabled(true);
			}

			if (transparentStatusBar)
				StatusBarTint.setColor(fragment.getActivity(), 0xe0000000, 0);
			else
				StatusBarTint.setColor(fragment.getActivity(), fragment.getResources().getColor(WorkoutColorKeys.wlw_statusbar), 0);

			// Applies an elevation that was requested before the view existed.
			if (elevated != null)
				setElevated(elevated);
		}
		else
		{
			toolbar.setVisibility(View.GONE);
		}
	}

	public CoordinatorLayout getCoordinatorLayout()
	{
		// rootView serves as the created flag, so these getters run createView at most once.
		if (!isCreated())
			createView();

		return coordinatorLayout;
	}

	public View getRootView()
	{
		if (!isCreated())
			createView();

		return rootView;
	}

	public final boolean isCreated()
	{
		return rootView != null;
	}

	public void addView(View coreView)
	{
		if (!isCreated())
			createView();

		coordinatorLayout.addView(coreView);
	}

	public void setElevated(boolean b)
	{
		elevated = b;
		// Before creation the value is only stored, and createView applies it later.
		if (!isCreated())
			return;

		// View elevation exists from API 21 on; older devices show none.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			if (b)
			{
				float elevation = 4;
				// 4 dp is converted to pixels for the current density, giving 8 px at density 2.0.
				toolbar.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevation, fragment.getResources().getDisplayMetrics()));
			}
			else
			{
				toolbar.setElevation(0);
			}
		}
	}

	public void setDeviceTypes(BaseFragment.ScreenType... screenTypes)
	{
		deviceTypes = new HashSet<>(Arrays.asList(screenTypes));

		// On large screens elevation follows whether TABLET is in the set, otherwise whether PHONE
		// is. Passing only PHONE on a large screen turns elevation off, and an empty set leaves
		// elevation unchanged.
		boolean isTv = WorkoutHelper.isTvOrLargeScreen(fragment.getContext());
		if (isTv)
		{
			if (deviceTypes.contains(BaseFragment.ScreenType.TABLET))
				setElevated(true);
			else if (!deviceTypes.isEmpty())
				setElevated(false);
		}
		else
		{
			if (deviceTypes.contains(BaseFragment.ScreenType.PHONE))
				setElevated(true);
			else if (!deviceTypes.isEmpty())
				setElevated(false);
		}
	}

	public enum ToolbarPosition
	{
		ABOVE, OVERLAY
	}
}
