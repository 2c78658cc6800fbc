/*
 * Show or hide callback; BaseFragment.onResume calls it on an activity that implements it.
 */
package app.callback;

public interface VisibilityListener {
    void show2();

    void hide();
}
