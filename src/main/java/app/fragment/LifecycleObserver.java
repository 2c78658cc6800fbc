/*
 * Receives each state a LifecycleDispatcher moves to.
 */
package app.fragment;

public interface LifecycleObserver {
    void onStateChanged(LifecycleDispatcher.LifecycleState state);
}
