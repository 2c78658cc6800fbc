// Stand-in for Google Fit's SessionsApi (not served): inserted sessions are kept in memory, in
// insertedSessions, where a test can see them.
package com.google.android.gms.fitness;

import b.e.b.b.e.k.e_2;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.ArrayList;
import java.util.List;

public class SessionsApi {
    public final List<SessionInsertRequest> insertedSessions = new ArrayList<>();

    /**
     * Reports success without validating the request or contacting Google Fit.
     */
    public synchronized PendingResult<Status> insertSession(e_2 client, SessionInsertRequest request) {
        insertedSessions.add(request);
        return new PendingResult<>(new Status(0, null));
    }
}
