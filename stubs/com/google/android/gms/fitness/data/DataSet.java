// Stand-in for Google Fit's DataSet (not served): a list of data points.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet {
    private final List<DataPoint> points = new ArrayList<>();

    /** The data points. */
    public List<DataPoint> a() {
        return points;
    }
}
