// Stand-in for the old support library's Snackbar (support-28 does not mix with androidx): passes
// on to material's Snackbar.
package android.support.design.widget;

import android.view.View;

/**
 * Unlike the support Snackbar, a BaseTransientBottomBar, this only wraps and forwards to
 * material's.
 */
public class Snackbar {
    public static final int LENGTH_LONG = com.google.android.material.snackbar.Snackbar.LENGTH_LONG;

    private final com.google.android.material.snackbar.Snackbar snackbar;

    private Snackbar(com.google.android.material.snackbar.Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(com.google.android.material.snackbar.Snackbar.make(view, text, duration));
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
