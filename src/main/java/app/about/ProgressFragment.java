/*
 * Startup routing screen: it shows a progress layout while a background task counts saved workout
 * plans, then picks a navigation index and loads that fragment. The index comes from the count and
 * from two preference-based prompt checks. When the count is zero and a prompt check passes, an
 * extra fragment is also pushed onto the stack before the chosen index is loaded. Each prompt
 * check needs a stored counter to be a multiple of a fixed number and two device checks from
 * CommonUtils to return false.
 */
package app.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drabedex.view.progressable.ProgressableLayout;

import app.workout.errors.ExerciseSaveException;
import app.ui.navigation.NavigationState;
import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.workout.data.WorkoutPlanSource;
import app.events.callback.Placeholder;
import app.loader.LoadListener;
import app.prefs2.PrefsReader;
import app.security.CommonUtils;
import app.translation.AppTranslationManager;
import app.translation.AppTranslations;
import app.translation.Translation;
import app.task.TaskFuture;

public class ProgressFragment extends BaseFragment<Placeholder, Placeholder>
{
	public ProgressableLayout progressLayout;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(LayoutIds.yaw_dzyllobg_udqti, container, false);
		progressLayout = view.findViewById(ViewIds.yaw_uwppnehclcxi_aakPzmlqogfadvu);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		TaskFuture task = ((WorkoutPlanSource) getPresenter().navigator.workoutPlanSource).getTask(WorkoutPlanSource.CountPlansTask.class);
		task.attach(new LoadListener<Placeholder, Long>(progressLayout)
		{
			@Override
			public void deliver(Placeholder placeholder, Long count)
			{
				// Results that arrive after the fragment is detached are dropped.
				if (!ProgressFragment.this.isAttached())
					return;

				// The checks run in order and the first match wins: existing plans, then the
				// translation prompt, then the rating prompt, else the fallback index.
				if (count > 0)
					NavigationState.setIndex(21);
				else if (isPromptDue())
				{
					NavigationState.setIndex(4);
					navigateToFragment();
				}
				else if (shouldPromptForRating())
				{
					NavigationState.setIndex(23);
					navigateToFragment();
				}
				else
				{
					NavigationState.setIndex(33);
				}

				getPresenter().fragmentChanger.loadFragment(NavigationState.currentIndex);
			}
		});
		// The task takes no inputs, so an empty array is passed.
		task.start(new Placeholder[0]);
	}

	private boolean shouldPromptForRating()
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		if (prefs.getBoolean("wlwdata_di", false))
			return false;

		// The counter is read through PrefsReader. With 21 the check passes (21 % 7 == 0), with 22
		// it fails, and 0 also passes.
		long startUpsNumber = PrefsReader.readStoredLong(getContext());

		return startUpsNumber % 7 == 0
				&& !CommonUtils.isAmazonDevice()
				&& !CommonUtils.isNokiaDevice();
	}

	public final boolean isPromptDue()
	{
		AppTranslationManager manager = AppTranslationManager.instance;
		AppTranslations translations = manager.cachedTranslations;
		Translation translation;
		if (translations != null)
			translation = translations.findTranslation(manager.locale);
		else
			translation = null;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		if (prefs.getBoolean("wlwdata_dw", false))
			return false;

		// The counter defaults to 0 when unset, and 0 % 10 == 0, so a missing counter passes. The
		// prompt also needs a translation for the current locale with progress below 90: 85.5
		// passes and 90.0 fails.
		long startUpsNumber = getContext().getSharedPreferences("abcd_2", Context.MODE_PRIVATE).getLong("abcdef_1", 0);

		return startUpsNumber % 10 == 0
				&& !CommonUtils.isAmazonDevice()
				&& !CommonUtils.isNokiaDevice()
				&& translation != null
				&& translation.getProgress() < 90.0;
	}

	public final void navigateToFragment()
	{
		try
		{
			// The created instance is used only for its class, and the stack entry is pushed by
			// class with no arguments. A creation failure is printed and swallowed, so deliver
			// still goes on to load the chosen index.
			Fragment fragment = getPresenter().getFragmentFactory().createFragment(17);
			getPresenter().fragmentChanger.pushOnStack(fragment.getClass(), null);
		}
		catch (ExerciseSaveException e)
		{
			e.printStackTrace();
		}
	}
}
