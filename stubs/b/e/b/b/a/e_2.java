// Stand-in for Google Mobile Ads' AdSize as the app writes it in shortened form (not served):
// width a and height b_4 in dp; g is the tablet leaderboard, m the phone banner.
package b.e.b.b.a;

import com.google.android.gms.ads.AdSize;

public class e_2 extends AdSize {
    public static final e_2 g = new e_2(728, 90);
    public static final e_2 m = new e_2(320, 50);

    public final int a;
    public final int b_4;

    public e_2(int width, int height) {
        this.a = width;
        this.b_4 = height;
    }
}
