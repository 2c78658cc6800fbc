/*
 * Shows one video guide. It reads a VideoGuideEntry from the arguments and fills in the summary,
 * author, follow links and a language flag. It also embeds a VideoPlayerFragment and, when the
 * guide lists recommended workouts, a filtered WorkoutsListFragment. The player is asked for on
 * every resume and after a return from request code 1, with this fragment as the d_2.b_2 callback.
 * onPause reads h() and j() into playbackTime and wasPlaying and then drops the youTubePlayer
 * reference. Subclasses supply handleBackPressed, and onCreateView, onResume and onStart cast this
 * to WorkoutGuideFragment.
 */
package promo.guides;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.guide.model.VideoGuideEntry;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.ui.guide.WorkoutGuideFragment;
import app.workout.goals.color.WorkoutsListFragment;
import ui.languageselector.LanguageAdapter;

import b.e.b.d.a.d_2;
import b.e.b.d.a.f.m;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutsFilter;
import com.drabedex.promo.guide.view.FollowIconView;

import java.util.Locale;

public abstract class GuideDetailsFragment extends Fragment implements d_2.b_2
{
	public d_2 youTubePlayer;

	/**
	 * Set by onActivityResult for request code 1 and cleared by onStart, which then asks the
	 * player for its callback again.
	 */
	public boolean returnedFromPlayer;
	public VideoGuideEntry guide;
	public TextView descriptionText;
	public TextView authorText;
	public FollowIconView followIcon;
	public int playbackTime;
	public boolean wasPlaying;
	public VideoPlayerFragment player;
	public View recommendedLayout;

	/**
	 * Static accessor so code outside this class can read the current player; it is null again
	 * after onPause clears it.
	 */
	public static d_2 getYouTubePlayer(GuideDetailsFragment fragment)
	{
		return fragment.youTubePlayer;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 1)
			returnedFromPlayer = true;
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Missing arguments or a missing EXTRA_GuideEntry leave guide null and ask the subclass to
		// go back, which is why onCreateView and onResume check for null.
		if (getArguments() != null && getArguments().containsKey("EXTRA_GuideEntry"))
		{
			this.guide = (VideoGuideEntry) getArguments().getSerializable("EXTRA_GuideEntry");
		}
		else
		{
			handleBackPressed();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final ViewGroup rootView = (ViewGroup) inflater.inflate(LayoutResources.promo_fragment_guide_video_details, container, false);
		// Without a guide onCreate has already gone back; there is nothing to show.
		if (guide == null)
			return rootView;
		recommendedLayout = rootView.findViewById(IdResources.hw_guideDetails_layRecommendWorkouts);
		descriptionText = rootView.findViewById(IdResources.hw_guideDetails_txtDescription);
		descriptionText.setText(guide.summary);

		authorText = rootView.findViewById(IdResources.hw_guideDetails_txtAuthor);
		authorText.setText(guide.author);

		followIcon = rootView.findViewById(IdResources.hw_guideDetails_gridFollow);
		followIcon.setFollowEntries(guide.followEntries);

		ImageView imgLanguageFlag = rootView.findViewById(IdResources.hw_guideDetails_imgLanguageFlag);
		// The flag is hidden when the device language is empty or equals the guide language, e.g.
		// both "en"; otherwise the flag for the guide language is shown.
		if (TextUtils.isEmpty(Locale.getDefault().getLanguage()) || Locale.getDefault().getLanguage().equals(guide.language))
		{
			imgLanguageFlag.setVisibility(View.GONE);
		}
		else
		{
			try
			{
				String nameFile = LanguageAdapter.toCountryCode(guide.language);
				String pack = getActivity().getPackageName();
				// The drawable is looked up by name from the country code in this app's package;
				// any exception is printed and the flag keeps its layout visibility.
				imgLanguageFlag.setImageResource(getActivity().getResources().getIdentifier(nameFile, "drawable", pack));
				imgLanguageFlag.setVisibility(View.VISIBLE);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		TextView txtRecommendedWorkouts = rootView.findViewById(IdResources.hw_guideDetails_txtRecommendedWorkouts);

		// Each view creation replaces the container with a new player fragment, so a recreated
		// view gets a fresh player.
		player = new VideoPlayerFragment();

		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		fragmentTransaction.replace(IdResources.hw_guideDetails_ytPlayer, player);
		fragmentTransaction.commit();

		// Every tag is copied and every exercise code is converted through
		// WlwExerciseType.fromCode, so two tags and one code give a filter with two tags and one
		// exercise type; the embedded list has adding turned off.
		if (guide.recommendedWorkouts.hasContent())
		{
			WorkoutGuideFragment guideFragment = (WorkoutGuideFragment) this;
			Fragment fragment = new WorkoutsListFragment();
			WorkoutsFilter workoutsFilter = new WorkoutsFilter();

			for (int i = 0; i < guide.recommendedWorkouts.tags.size(); i++)
			{
				String tag = guide.recommendedWorkouts.tags.get(i);
				workoutsFilter.tags.add(tag);
			}

			for (int i = 0; i < guide.recommendedWorkouts.exercises.size(); i++)
			{
				WlwExerciseType e = WlwExerciseType.fromCode(guide.recommendedWorkouts.exercises.get(i).intValue());
				workoutsFilter.exerciseTypes.add(e);
			}

			Bundle args = new Bundle(2);
			args.putBoolean("EXTRA_AllowAdd", false);
			args.putSerializable("EXTRA_WorkoutsFilter", workoutsFilter);
			fragment.setArguments(args);

			FragmentTransaction transaction = guideFragment.getChildFragmentManager().beginTransaction();
			transaction.replace(ViewIds.hw_guideDetails_lstWorkoutPlans, fragment);
			transaction.commit();
		}
		else
		{
			// With nothing to recommend, the whole recommended section is hidden.
			recommendedLayout.setVisibility(View.GONE);
		}
		return rootView;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Runs only once a player has been set; clearing it makes the next onResume request a new
		// one.
		if (youTubePlayer != null)
		{
			playbackTime = ((m) youTubePlayer).h();
			wasPlaying = ((m) youTubePlayer).j();
			((m) youTubePlayer).a(true);
			youTubePlayer = null;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on every resume because onPause drops youTubePlayer. this is passed as the d_2.b_2
		// callback. Without a guide there is no player.
		if (guide != null)
			player.a(AppHelper.getString(ResourceIds.jl_DcdcqnzseKgi, ((WorkoutGuideFragment) this).getActivity()), this);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if (returnedFromPlayer)
		{
			returnedFromPlayer = false;
			player.a(AppHelper.getString(ResourceIds.jl_DcdcqnzseKgi, ((WorkoutGuideFragment) this).getActivity()), this);
		}
	}


	public abstract boolean handleBackPressed();

	/**
	 * True only while an activity is attached, is neither finishing nor destroyed, and this
	 * fragment is not being removed.
	 */
	public boolean isFragmentAlive()
	{
		return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && !isRemoving();
	}
}
