/*
 * Caches one ExerciseHolder and passes its arrival on to others. Listeners added before the holder
 * exists wait in a ListenerSet, and onHolderReady stores the holder and then calls them through
 * the set's proxy.
 */
package app.workout.definition;

import app.events.ListenerSet;

public class ExerciseHolderProvider implements ExerciseHolder.HolderCallback {
    public ListenerSet<ExerciseHolder.HolderCallback> dispatcher;

    public ExerciseHolder                   holder;

    @Override
    public void onHolderReady(ExerciseHolder holder) {
        // Stored before notifying, so a later provideSettings caller finds the holder cached
        // instead of queueing for a call that has already happened.
        this.holder = holder;
        dispatcher.proxy.onHolderReady(holder);
    }

    public ExerciseHolderProvider() {
        ListenerSet<ExerciseHolder.HolderCallback> listeners = new ListenerSet<>(ExerciseHolder.HolderCallback.class);
        listeners.removeAfterNotify = true;
        dispatcher = listeners;
    }

    public ExerciseHolderProvider(ExerciseHolder.HolderCallback listener) {
        ListenerSet<ExerciseHolder.HolderCallback> listeners = new ListenerSet<>(ExerciseHolder.HolderCallback.class);
        listeners.removeAfterNotify = true;
        dispatcher = listeners;
        // No holder is set yet here, so the listener is queued
        ExerciseHolder holder = this.holder;
        // A listener given here is never dropped: it is either called at once or added to the
        // dispatcher for the next onHolderReady.
        if(holder != null)
            listener.onHolderReady(holder);
        else
            dispatcher.add(listener);
    }
}
