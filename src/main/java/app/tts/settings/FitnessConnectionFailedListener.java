/*
 * Failure listener for the fragment's apiClient. Through the fragment's shared resolvingError
 * flag, it starts at most one resolution (request code 6234) at a time or shows the error.
 */
package app.tts.settings;

import androidx.annotation.NonNull;

import b.e.b.b.e.k.e_2;

import com.google.android.gms.common.ConnectionResult;

public class FitnessConnectionFailedListener implements e_2.c_2
{
	public final FitnessSettingsFragment fragment;

	public FitnessConnectionFailedListener(FitnessSettingsFragment f)
	{
		fragment = f;
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult result)
	{
		new StringBuilder("onConnectionFailed: ").append(result.toString()).toString();

		// While a resolution started here is still pending, later failures are ignored;
		// onActivityResult or showConnectionError clears the flag.
		if (fragment.resolvingError)
		{
			return;
		}
		else if (result.d())
		{
			try
			{
				// Set before launching so a second failure arriving while the resolution screen is
				// open returns early.
				fragment.resolvingError = true;
				// 6234 is the request code handled in onActivityResult
				result.startResolutionForResult(fragment.getActivity(), 6234);
			}
			catch (Exception e)
			{
				// If the resolution cannot be started, the code and message are shown, and
				// showConnectionError also clears the flag.
				fragment.showConnectionError(result.b(), result.a());
			}
		}
		else
		{
			fragment.resolvingError = true;
			fragment.showConnectionError(result.b(), result.a());
		}
	}
}
