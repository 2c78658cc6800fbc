/*
 * Reacts to the Fit API client connecting on behalf of a workout summary screen. It first builds a
 * SessionSync from the fragment's client and activity. Then, only while the fragment's sentToFit
 * flag is false, it inserts the session data built from the screen's params, sets the flag and
 * logs an event.
 */
package app.workout.screens;

import android.os.Bundle;

import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.workouts.googlefit.SessionSync;

import com.drabedex.home.workouts.fragment.workout.WorkoutSummaryFragment;
import com.google.android.gms.common.api.GoogleApiClient;

public class ConnectionConnectedListener implements GoogleApiClient.ConnectionCallbacks {
    public final WorkoutSummaryFragment fragment;

    public ConnectionConnectedListener(WorkoutSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnected(Bundle bundle) {
        WorkoutSummaryFragment fragment = this.fragment;
        // A new SessionSync replaces the fragment's one on every connect, even when the session
        // was already sent.
        fragment.sessionSync = new SessionSync(fragment.fitnessClient, fragment.getActivity());
        WorkoutSummaryFragment summaryFragment = this.fragment;
        if (!summaryFragment.sentToFit) {
            SessionSync sessionSync = summaryFragment.sessionSync;
            sessionSync.shouldDisconnect = false;
            sessionSync.insertSession(summaryFragment.getParams().toSessionData());
            // The flag is set only after insertSession returns, so an insert that throws leaves it
            // false and a later connect tries again.
            summaryFragment.sentToFit = true;
            try {
                // Any exception from the string lookups or the logger is ignored; by this point
                // sentToFit is already true, so a logging failure does not cause a resend.
                summaryFragment.getPresenter().getAppConfig().logEvent(AppHelper.getString2(ResourceIds.Srrqcv_WnbybuvCeoelqrmb, summaryFragment.getActivity()), AppHelper.getString2(ResourceIds.Srrqcv_WnbybuvCeoelqrmb_SobqDcdqTdFur, summaryFragment.getActivity()));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }
}
