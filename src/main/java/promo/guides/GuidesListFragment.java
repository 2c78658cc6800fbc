/*
 * Lists guides that are loaded in the background and opens one when it is tapped.
 * onActivityCreated fetches the shared GuideLoader task from the activity's navigation state,
 * attaches a listener that fills the list and info card on delivery, and then starts a load. Loads
 * run only while the network is connected. A connectivity receiver, registered between onResume
 * and onPause, reloads once a connection returns. The dismissal flag "a" in the "cx_guides"
 * preferences is shared with GuideClickListener, and the listener and loadGuides rely on views
 * built in onCreateView, which runs first.
 */
package promo.guides;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.ads.WorkoutHelper;
import app.callback.VisibilityListener;
import app.guide.loader.GuideLoader;
import app.guide.loader.GuideSource;
import app.guide.model.GuideContent;
import app.guide.model.GuideEntry;
import app.guide.ui.GuideAdapter;
import app.helper.AppHelper;
import app.loader.LoadListener;
import app.main.MainActivityBase;
import app.res.ids2.ResourceIds;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.security.CommonUtils;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.ui.guide.BaseGuideFragment;

import com.drabedex.view.progressable.ProgressableLayout;
import com.drabedex.view.text.TextViewExtended;

public abstract class GuidesListFragment extends Fragment implements AdapterView.OnItemClickListener
{
	/**
	 * Shared task from the navigation state; started by loadGuides and handed to
	 * WorkoutHelper.cancelTask in onDestroy.
	 */
	public TaskFuture<GuideSource, GuideContent> loader;
	public GuidesListViews views;
	public GuideAdapter adapter;
	public GuideContent guideList;
	public BroadcastReceiver connectivityReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context arg0, Intent arg1)
		{
			// Any connectivity change that leaves the device connected triggers a reload; a
			// disconnect does nothing.
			if (CommonUtils.isNetworkConnected(arg0))
				reload();
		}
	};

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Assumes the activity is a MainActivityBase and this fragment a BaseGuideFragment;
		// otherwise the casts throw ClassCastException.
		loader = ((MainActivityBase) ((BaseGuideFragment) this).getActivity()).getNavigationState().getTask(GuideLoader.class);
		((TaskManager.PendingTask) loader).attach(new LoadListener<GuideSource, GuideContent>(views.progressLayout)
		{
			@Override
			public void deliver(GuideSource input, GuideContent result)
			{
				// Results that arrive after the activity has finished, or while the fragment is
				// being removed, are dropped.
				if (isFragmentAlive())
				{
					// A null result counts as no guides: the list is hidden and the info card
					// shows the no-guides text.
					if (result != null)
					{
						guideList = result;
						adapter = new GuideAdapter(getActivity(), guideList, AppHelper.getString(ResourceIds.jl_DcdcqnzseKgi, ((BaseGuideFragment) GuidesListFragment.this).getActivity()));
						views.list.setAdapter(adapter);
						// The info card is shown until the user dismisses it
						if (!getPrefs().getBoolean("a", false))
						{
							views.infoCard.setVisibility(View.VISIBLE);
							views.infoText.setText(getString(StringResources.hw_guides_info));
							views.getCloseText().setVisibility(View.VISIBLE);
							views.getCloseText().setOnClickListener(new GuideClickListener(GuidesListFragment.this));
						}
						else
						{
							views.infoCard.setVisibility(View.GONE);
						}
						views.list.setVisibility(View.VISIBLE);
					}
					else
					{
						views.list.setVisibility(View.GONE);
						views.infoCard.setVisibility(View.VISIBLE);
						views.infoText.setText(AppHelper.getString2(StringResources.guidesList_noGuides, getContext()));
					}
				}
			}
		});

		// The first load starts only after the listener is attached, so its result has a receiver.
		reload();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup rootView = (ViewGroup) inflater.inflate(LayoutResources.promo_fragment_guides_list, null);
		views = new GuidesListViews(rootView);

		// COMPLEX_UNIT_PX returns the value unchanged, so 1 becomes 1.0 and the divider is 1 pixel
		// high.
		views.list.setDividerHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, getActivity().getResources().getDisplayMetrics()));
		views.list.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The adapter's image loader is released only if a delivered result ever built an adapter.
		WorkoutHelper.cancelTask(loader);
		if (adapter != null)
		{
			adapter.imageLoader.destroy();
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		// arg2 is the tapped row position and indexes the same entries the adapter was built from;
		// guideList is set before the adapter, so rows exist only once it does.
		GuideEntry entry = guideList.entries.get(arg2);
		Bundle data = new Bundle(1);
		data.putSerializable("EXTRA_GuideEntry", entry);

		// Video entries open screen 28 and text entries open screen 29, each with the entry under
		// EXTRA_GuideEntry; other types do nothing.
		if (entry.type == GuideEntry.EntryType.VIDEO)
		{
			Bundle params = new Bundle(1);
			params.putSerializable("EXTRA_GuideEntry", entry);

			((BaseGuideFragment)this).presenter.fragmentChanger.openScreen(28, params);
		}
		else if (entry.type == GuideEntry.EntryType.TEXT)
		{

			Bundle params = new Bundle(1);
			params.putSerializable("EXTRA_GuideEntry", entry);

			((BaseGuideFragment)this).presenter.fragmentChanger.openScreen(29, params);
		}
	}

	@Override
	public void onPause()
	{
		// Pairs with the registration in onResume, so broadcasts reach the fragment only while it
		// is resumed.
		getActivity().unregisterReceiver(connectivityReceiver);
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (getActivity() instanceof VisibilityListener)
		{
			((VisibilityListener) getActivity()).hide();
		}

		getActivity().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

	}

	public void loadGuides()
	{
		// Without a connection no request starts; the list is hidden and the info card shows the
		// no-internet text until the receiver reloads.
		if (CommonUtils.isNetworkConnected(getActivity()))
		{
			((TaskManager.PendingTask) loader).start(this.createRequest());
		}
		else
		{
			views.list.setVisibility(View.GONE);
			views.infoCard.setVisibility(View.VISIBLE);
			views.infoText.setText(getString(StringResources.guidesList_noInternet));
		}
	}

	public abstract GuideSource createRequest();

	public void reload()
	{
		loadGuides();
	}

	/**
	 * The same preferences file that GuideClickListener writes the dismissal flag to.
	 */
	public SharedPreferences getPrefs()
	{
		return getActivity().getSharedPreferences("cx_guides", Activity.MODE_PRIVATE);
	}

	public boolean isFragmentAlive()
	{
		return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && !isRemoving();
	}

	/**
	 * Looks up the layout's views once per onCreateView, so later code reads fields instead of
	 * searching the view tree.
	 */
	public class GuidesListViews
	{
		public CardView infoCard;
		public TextView infoText;
		public TextViewExtended closeText;
		public ProgressableLayout progressLayout;
		public ListView list;
		public View actionBar;
		public View contentView;

		public GuidesListViews(View view)
		{
			contentView = view.findViewById(IdResources.container);
			infoCard = (CardView) view.findViewById(IdResources.guidesList_cardInfo);
			infoText = (TextView) view.findViewById(IdResources.guidesList_txtInfo);
			closeText = (TextViewExtended) view.findViewById(IdResources.guidesList_txtClose);
			progressLayout = (ProgressableLayout) view.findViewById(IdResources.guidesList_layProgressable);
			list = (ListView) view.findViewById(IdResources.guidesList_list);
			actionBar = view.findViewById(IdResources.guidesList_viewAdditionalActionBar);
		}

		public TextViewExtended getCloseText()
		{
			return closeText;
		}
	}
}
