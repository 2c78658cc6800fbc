// Stand-in for Google Fit's DataPoint (not served); the app inserts sessions without points.
package com.google.android.gms.fitness.data;

public class DataPoint {
}
