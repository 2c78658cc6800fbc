// Stand-in for Play services' AppInviteApi (not served): there is no invitation service, so the
// lookup finds no invitation and the updates fail.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import b.e.b.b.b.c_2;
import b.e.b.b.e.k.e_2;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class AppInviteApi {
    /** The status code the stand-in answers with: the API is not available. */
    public static final int API_UNAVAILABLE = 17;

    public PendingResult<c_2> getInvitation(e_2 client, Activity activity, boolean launchDeepLink) {
        final Status status = new Status(API_UNAVAILABLE, "App invites are not available");
        return new PendingResult<c_2>(new c_2() {
            @Override
            public Intent getInvitationIntent() {
                return null;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    public PendingResult<Status> updateInvitationOnInstall(e_2 client, String invitationId) {
        return new PendingResult<>(new Status(API_UNAVAILABLE, "App invites are not available"));
    }

    public PendingResult<Status> convertInvitation(e_2 client, String invitationId) {
        return new PendingResult<>(new Status(API_UNAVAILABLE, "App invites are not available"));
    }
}
