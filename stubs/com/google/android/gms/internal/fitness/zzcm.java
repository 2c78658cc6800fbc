// Stand-in for a Google Fit internal callback type (not served); the app passes null.
package com.google.android.gms.internal.fitness;

public class zzcm {
}
