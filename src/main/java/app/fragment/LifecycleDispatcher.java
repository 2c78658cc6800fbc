/*
 * Tracks one lifecycle state and tells every registered observer of each change. create, resume,
 * pause and destroy set the state and notify in turn; no order between them is checked. Observers
 * live in a HashSet guarded by its own lock, and notification walks a snapshot taken under that
 * lock. destroy sends DESTROYED and then forgets every observer.
 */
package app.fragment;

import app.callback.LifecycleAware;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LifecycleDispatcher implements LifecycleAware {
    /**
     * A HashSet, so adding the same observer twice registers it once, and notification order is
     * unspecified.
     */
    public final HashSet<LifecycleObserver> observers = new HashSet<LifecycleObserver>();
    /**
     * Starts as NONE, so isResumed stays false until resume() is called.
     */
    public LifecycleState state = LifecycleState.NONE;

    public void addObserver(LifecycleObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    public boolean isResumed() {
        return state.isResumed();
    }

    /**
     * Callbacks run outside the lock on a snapshot; an observer added during a callback is first
     * notified on the next change.
     */
    public final void notifyObservers() {
        for (LifecycleObserver observer : getObservers()) {
            observer.onStateChanged(state);
        }
    }

    public void create() {
        state = LifecycleState.CREATED;
        notifyObservers();
    }

    public void destroy() {
        state = LifecycleState.DESTROYED;
        notifyObservers();
        // Clearing comes after DESTROYED is sent, so every observer sees it; anything wanting
        // later states must register again.
        synchronized (observers) {
            observers.clear();
        }
    }

    public void pause() {
        state = LifecycleState.PAUSED;
        notifyObservers();
    }

    public void resume() {
        state = LifecycleState.RESUMED;
        notifyObservers();
    }

    public final List<LifecycleObserver> getObservers() {
        synchronized (observers) {
            return new ArrayList<LifecycleObserver>(observers);
        }
    }

    public enum LifecycleState {
        NONE,
        CREATED,
        PAUSED,
        RESUMED,
        DESTROYED;

        public boolean isDestroyed() {
            return this == DESTROYED;
        }

        public boolean isPaused() {
            return this == PAUSED;
        }

        public boolean isResumed() {
            return this == RESUMED;
        }
    }
}
