// Stand-in for Google Mobile Ads' AdSize (not served); the sizes themselves are b.e.b.b.a.e_2.
package com.google.android.gms.ads;

public class AdSize {
}
