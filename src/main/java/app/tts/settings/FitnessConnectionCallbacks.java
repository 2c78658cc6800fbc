/*
 * Once the client reports onConnected, builds a SessionSync from the fragment's apiClient and
 * activity, stores it on the fragment, then calls refreshConnection.
 */
package app.tts.settings;

import android.os.Bundle;

import app.workouts.googlefit.SessionSync;

import b.e.b.b.e.k.e_2;

public class FitnessConnectionCallbacks implements e_2.b_2
{
	public final FitnessSettingsFragment fragment;

	public FitnessConnectionCallbacks(FitnessSettingsFragment f)
	{
		fragment = f;
	}

	@Override
	public void onConnected(Bundle bundle)
	{
		fragment.fitnessClient = new SessionSync(fragment.apiClient, fragment.getActivity());
		fragment.refreshConnection();
	}

	@Override
	public void onConnectionSuspended(int i)
	{
	}
}
