// Stand-in for Play services' AppInviteApi (not served): the invitation is the one the activity's
// launch intent carries in its referral bundle (none without one); the deep link is not launched.
// Updates and conversions succeed, and the converted invitation ids are kept in memory, in
// convertedInvitations, where a test can see them.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import b.e.b.b.b.c_2;
import b.e.b.b.e.k.e_2;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class AppInviteApi {
    /** The status code the lookup answers with when the launch carries no invitation. */
    public static final int CANCELED = 16;

    public final List<String> convertedInvitations = new ArrayList<>();

    public PendingResult<c_2> getInvitation(e_2 client, Activity activity, boolean launchDeepLink) {
        Intent launch = activity.getIntent();
        final Intent invitation = launch != null && launch.getBundleExtra("com.google.android.gms.appinvite.REFERRAL_BUNDLE") != null ? launch : null;
        final Status status = invitation != null ? new Status(0, null) : new Status(CANCELED, "No invitation");
        return new PendingResult<c_2>(new c_2() {
            @Override
            public Intent getInvitationIntent() {
                return invitation;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    /**
     * Only reports success, whereas Play services would record the install against the invitation.
     */
    public PendingResult<Status> updateInvitationOnInstall(e_2 client, String invitationId) {
        return new PendingResult<>(new Status(0, null));
    }

    /**
     * Keeps the id locally and reports success, whereas Play services would send the conversion to
     * its servers.
     */
    public synchronized PendingResult<Status> convertInvitation(e_2 client, String invitationId) {
        convertedInvitations.add(invitationId);
        return new PendingResult<>(new Status(0, null));
    }
}
