// Stand-in for Google Fit's SessionInsertRequest (not served): a session with its data.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.internal.fitness.zzcm;

import java.util.ArrayList;
import java.util.List;

public class SessionInsertRequest {
    public final Session session;
    public final List<DataSet> dataSets;
    public final List<DataPoint> aggregateDataPoints;

    public SessionInsertRequest(Session session, List<DataSet> dataSets, List<DataPoint> aggregateDataPoints, zzcm callback) {
        this.session = session;
        this.dataSets = dataSets;
        this.aggregateDataPoints = aggregateDataPoints;
    }

    /** Builder */
    public static class a_2 {
        public Session a;
        public List<DataSet> b_4 = new ArrayList<>();
        public List<DataPoint> c = new ArrayList<>();

        /** Checks a data point before the request is built. */
        public void a(DataPoint point) {
            // Only rejects null and keeps nothing, whereas Google Fit's builder adds the point to
            // the request.
            if (point == null) {
                throw new IllegalArgumentException("Must specify a valid data point.");
            }
        }
    }
}
