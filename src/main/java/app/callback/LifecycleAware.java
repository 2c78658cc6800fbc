/*
 * Lets callers check whether the owning component is currently resumed before they act.
 */
package app.callback;

/**
 * Tells whether its owner is resumed.
 */
public interface LifecycleAware {
    boolean isResumed();
}
