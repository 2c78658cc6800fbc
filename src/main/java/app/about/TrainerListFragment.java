/*
 * Shows trainers from a loader in a list, switching between a progress view and the content view.
 * onCreate builds the adapter and starts the loader, onActivityCreated attaches the adapter and
 * shows progress, and onLoadFinished fills the adapter and reveals the list. A row click opens
 * another fragment with the clicked row's id. listShown records which of the two views
 * setListShown last showed.
 */
package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.drabedex.home.workouts.database.model.trainer.TrainerDb;

import java.util.List;

import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.ui.trainer.TrainerAdapter;
import app.ui.trainer.TrainerLoader;

public abstract class TrainerListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener
{
	public View progressView;
	public View contentView;
	public boolean listShown;

	public TrainerAdapter adapter;
	public ListView listView;

	public TrainerListFragment()
	{
		// Starts as true so the first setListShown(false, false) in onActivityCreated really
		// switches to progress instead of returning early.
		listShown = true;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_vbqkcedqtgxs, container, false);

		progressView = view.findViewById(ViewIds.rgospmqxCybgakxut);
		contentView = view.findViewById(ViewIds.nxsfCwlyzsbrr);

		listView = view.findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The adapter from onCreate is attached here, once the views from createContentView exist.
		listView.setAdapter(adapter);
		setListShown(false, false);
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		adapter = new TrainerAdapter(getActivity());
		getLoaderManager().initLoader(3, null, this);

		getActivity().setTitle(getStringById(ResourceIds.ppvueirnnxTnb_Thcxnqpa));
	}

	@Override
	public Loader<List<TrainerDb>> onCreateLoader(int arg0, Bundle arg1)
	{
		// The id and arguments are ignored; this fragment starts only one loader.
		return new TrainerLoader(getActivity());
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long trainerId)
	{
		// The id is the row id the ListView reports for the clicked row, passed under the key "t".
		Bundle args = new Bundle(1);
		args.putLong("t", trainerId);
		getPresenter().fragmentChanger.createFragment(9, args);
	}

	@Override
	public void onLoaderReset(Loader arg0)
	{
		// Drops the adapter's data when the loader's data becomes unavailable.
		adapter.setTrainers(null);
	}

	@Override
	public void onLoadFinished(Loader loader, Object results)
	{
		List<TrainerDb> trainers = (List<TrainerDb>) results;
		adapter.setTrainers(trainers);
		// An empty result hides both views without updating listShown, so nothing is shown; a
		// later non-empty load still switches from the progress state.
		if (trainers.isEmpty())
		{
			contentView.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
		}
		else
		{
			contentView.setVisibility(View.VISIBLE);
			progressView.setVisibility(View.GONE);
			// Animation is used only when the fragment is not yet resumed; a resumed fragment
			// switches at once.
			if (isResumed())
				setListShown(true, false);
			else
				setListShown(true, true);
		}
	}

	public final void setListShown(boolean shown, boolean animate)
	{
		// progressView is null until createContentView runs, so a call before that throws.
		if (progressView == null)
		{
			throw new IllegalStateException("Can't be used with a custom content view");
		}
		// A repeated call with the same state does nothing and so does not restart the animations.
		if (listShown == shown)
		{
			return;
		}
		listShown = shown;
		if (shown)
		{
			if (animate)
			{
				progressView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
				contentView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
			}
			else
			{
				progressView.clearAnimation();
				contentView.clearAnimation();
			}
			progressView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
		}
		else
		{
			if (animate)
			{
				progressView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
				contentView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
			}
			else
			{
				progressView.clearAnimation();
				contentView.clearAnimation();
			}
			progressView.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.GONE);
		}
	}
}
