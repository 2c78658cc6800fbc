/*
 * Fitness and voice settings screen. Switching the sync toggle on makes onSharedPreferenceChanged
 * build apiClient with two fitness write scopes, wiring FitnessConnectionCallbacks and
 * FitnessConnectionFailedListener back to this fragment through its public fields. A failure may
 * start a resolution with request code 6234; onActivityResult either reuses or builds the client,
 * or unchecks the toggle. resolvingError survives recreation through the saved state, and onPause
 * calls b() on the client when d() returns true.
 */
package app.tts.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ads.WorkoutHelper;
import app.about.BaseFragment;
import app.callback.VisibilityListener;
import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.reminder.receiver.ReminderService;
import app.res.PreferenceClickHandler;
import app.res.ids2.ExerciseSettingIds;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.resources2.ResourceProvider;
import app.workouts.googlefit.SessionSync;

import b.e.b.b.e.k.e_2;
import b.e.b.b.h.b_2;

import com.drabedex.preference.ListPreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;
import com.drabedex.preference.TogglePreference;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.snackbar.Snackbar;

@FragmentId(26)
public class FitnessSettingsFragment extends BaseFragment implements PreferenceClickHandler, SharedPreferences.OnSharedPreferenceChangeListener
{
	/**
	 * Stays null until the sync toggle is first checked; the two listener classes read it and set
	 * fitnessClient.
	 */
	public e_2         apiClient = null;
	public SessionSync fitnessClient;
	/**
	 * True while a resolution is pending; saved and restored under "resolving_error" so a
	 * recreated fragment does not launch a second one.
	 */
	public boolean     resolvingError = false;

	/**
	 * Assigned in createContentView; onSharedPreferenceChanged and onActivityResult dereference
	 * it, so the view must exist first.
	 */
	public TogglePreference syncToggle;

	/**
	 * Routes clicks by view id: two ids load fragments 14 and 13, the third plays the selected
	 * voice option. Every click, including unknown ids, reports handled.
	 */
	@Override
	public boolean handle(Preference preference)
	{
		if (preference.getId() == ViewIds.uttfgvex_csgtkxwuUI)
		{
			getPresenter().fragmentChanger.loadFragment(14);
		}
		else if (preference.getId() == ViewIds.uttfgvex_CchnvneycTfq)
		{
			getPresenter().fragmentChanger.loadFragment(13);
		}
		else if (preference.getId() == ViewIds.uttfgvex_TsftBour)
		{
			ReminderService.playSongResource(WorkoutHelper.getTtsVoiceOption(getActivity()), getActivity());
		}
		return true;
	}

	public final void showConnectionError(String errorMessage, int errorCode)
	{
		try
		{
			// Cleared first so a later failure can start a new resolution.
			resolvingError = false;

			// For code 4 and an empty message this gives the resource text followed by " (4) ".
			String msg = AppHelper.getString2(ResourceIds.jl_smweqdFwg_GyeiaeFgbEwqyf, getActivity()) + " (" + Integer.toString(errorCode) + ") ";

			if (!TextUtils.isEmpty(errorMessage))
			{
				msg = msg + errorMessage;
			}

			// Duration 0 is Snackbar.LENGTH_LONG; any exception here is swallowed.
			Snackbar.make(toolbarContentLayout.getCoordinatorLayout(), msg, 0).show();
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent data)
	{
		super.onActivityResult(requestCode, responseCode, data);

		// Matches the request code passed to startResolutionForResult in
		// FitnessConnectionFailedListener.
		if (requestCode == 6234)
		{
			// Cleared whatever the outcome, so new failures are handled again.
			resolvingError = false;

			if (responseCode == Activity.RESULT_OK)
			{
				if (apiClient == null)
				{
					// A recreated fragment has no client yet, so it is built and connected as for a checked toggle.
					onSharedPreferenceChanged(PreferenceManager.getDefaultSharedPreferences(getActivity()), syncToggle.getKey());
				}
				else if (!apiClient.e() && !apiClient.d())
				{
					apiClient.a();
				}
			}
			else
			{
				// A declined resolution turns sync off; if this reaches onSharedPreferenceChanged,
				// the unchecked state makes it a no-op.
				syncToggle.setChecked(false);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getActivity().setTitle(AppHelper.getString2(ResourceIds.em_zydglzdwbn_cuviizea, getActivity()));

		setVisibleTypes(new ScreenType[]{ScreenType.PHONE});
		// A fresh start has no bundle, so the flag starts false.
		resolvingError = savedInstanceState != null && savedInstanceState.getBoolean("resolving_error", false);

		getPresenter().getAppConfig().logFragmentName(getStringById(ResourceIds.ppvueirnnxTnb_SuviizeaEsf));
	}

	@Override
	public void onPause()
	{
		// The null check covers screens where sync was never switched on.
		if (apiClient != null && apiClient.d())
		{
			apiClient.b();
		}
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
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putBoolean("resolving_error", resolvingError);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// Only the toggle's key "am" matters, and unchecking does nothing to an existing client.
		if (syncToggle.getKey().equals(key))
		{
			if (syncToggle.isChecked())
			{
				// An existing client for which d() returns true is reused; otherwise a new one
				// replaces any earlier instance.
				if (apiClient != null && apiClient.d())
				{
					refreshConnection();
				}
				else
				{
					// Adds two b_2 values, the body and activity write scopes, and the callback
					// and failure listener bound to this fragment, then calls a() twice: first to
					// build, then on the built client.
					apiClient = new e_2.a_2(getActivity()).a(b_2.a).a(b_2.c).a(new Scope(1, "https://www.googleapis.com/auth/fitness.body.write")).a(new Scope(1, "https://www.googleapis.com/auth/fitness.activity.write")).a(new FitnessConnectionCallbacks(this)).a(new FitnessConnectionFailedListener(this)).a();
					apiClient.a();
				}
			}
		}
	}

	public final void refreshConnection()
	{
		if (isAttached() && apiClient != null)
		{
			apiClient.d();
		}
	}

	@Nullable
	@Override
	public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// Each preference is themed from one shared ResourceProvider.
		ViewGroup v  = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_uojvxnsq, container, false);
		ResourceProvider resources2 = ResourceProvider.getInstance(getActivity());

		{
			Preference pref = (Preference) v.findViewById(ViewIds.uttfgvex_csgtkxwuUI);
			pref.setOnPreferenceClickListener(this);
			pref.setTheme(resources2);
			pref.setTitle(AppHelper.getString2(ResourceIds.em_ecbrnmqg_uuohIctqpnyhd, getActivity()));
		}
		{
			Preference pref = (Preference) v.findViewById(ViewIds.uttfgvex_CchnvneycTfq);
			pref.setOnPreferenceClickListener(this);
			pref.setTheme(resources2);
			pref.setTitle(AppHelper.getString2(ResourceIds.em_ecbrnmqg_cqedvsoil_Tyr, getActivity()));
		}

		Separator separator = (Separator) v.findViewById(ViewIds.uttfgvex_Ohuet);
		separator.setTheme(resources2);
		separator.setTitle(AppHelper.getString2(ResourceIds.ppvueirnnxTnb_SuviizeaOygof, getActivity()));

		{
			ListPreference pref = (ListPreference) v.findViewById(ViewIds.uttfgvex_vggBgof);
			pref.setKey("al");
			pref.setTheme(resources2);
			pref.setTitle(AppHelper.getString2(ResourceIds.uttfgvex_mchnvympBeqn, getActivity()));
			pref.setEntries(AppHelper.getStrings(ExerciseSettingIds.dtebq, getActivity()));
			pref.setEntryValues(AppHelper.getStrings(ExerciseSettingIds.dtebq_tfkesf, getActivity()));
			// Entries and their values come from two string arrays; the current voice preference
			// preselects one.
			pref.setValue(WorkoutHelper.getTtsVoicePref(getActivity()));

			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
			// The list stays disabled, with an explanatory tag, until "wlwdata_dw" is true; a
			// missing value counts as false.
			if (!sharedPreferences.getBoolean("wlwdata_dw", false))
			{
				pref.setTag(getStringById(ResourceIds.em_bpw_fukwyadvuIcPdmVcwrsca));
				pref.setEnabled(false);
			}
		}

		{
			Preference pref = (Preference) v.findViewById(ViewIds.uttfgvex_TsftBour);
			pref.setOnPreferenceClickListener(this);
			pref.setTheme(resources2);
			pref.setTitle(AppHelper.getString2(ResourceIds.uttfgvex_dsftCykpioilBcjo, getActivity()));
		}

		syncToggle = (TogglePreference) v.findViewById(ViewIds.uttfgvex_duyIpduigafcWgygFwg);
		// This key is what onSharedPreferenceChanged and onActivityResult compare against.
		syncToggle.setKey("am");
		syncToggle.setTheme(resources2);
		syncToggle.setTitle(getStringById(ResourceIds.uttfgvex_sbgeibqvtWurpGtnqzrFkd));
		// Registering here is what makes toggling sync reach onSharedPreferenceChanged.
		syncToggle.setOnPreferenceChangedListener(this);

		return v;
	}
}
