/*
 * Handles a failed Fit API connection for a workout summary screen. While the fragment's
 * resolvingError flag is false, it either starts the result's resolution flow with request code
 * 6234 or shows an error built from the result. Both paths set the flag, so later failures are
 * ignored until something clears it.
 */
package app.workout.screens;

import androidx.annotation.NonNull;

import com.drabedex.home.workouts.fragment.workout.WorkoutSummaryFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import app.util.TextBuilder;

public class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    public final WorkoutSummaryFragment fragment;

    public ConnectionFailedListener(WorkoutSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        WorkoutSummaryFragment fragment = this.fragment;
        TextBuilder.newBuilder("onConnectionFailed: ").append(result.toString()).toString();
        if (!fragment.resolvingError) {
            if (result.d()) {
                try {
                    // The flag is set before resolution starts, so a failure reported while the
                    // resolution screen is open is ignored.
                    fragment.resolvingError = true;
                    result.startResolutionForResult(fragment.getActivity(), 6234);
                } catch (Exception e) {
                    // If starting resolution throws, the flag stays true and the error is shown
                    // instead.
                    fragment.showError(result.b(), result.a());
                }
            } else {
                fragment.resolvingError = true;
                fragment.showError(result.b(), result.a());
            }
        }
    }
}
