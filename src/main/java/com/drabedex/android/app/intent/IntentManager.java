/*
 * Routes activity results to registered listeners, holding back results that arrive while the
 * lifecycle source is not resumed. dispatchActivityResult checks stateSource and either calls
 * every listener at once or queues a PendingResult. When onStateChanged later reports a resumed
 * state with a non-empty queue, it posts a PendingResultRunner built from this manager to the
 * handler. getRequestHandler creates one RequestResultHandler per request code, stores it by code
 * and registers it as a listener, so a delegate attached to it sees only results for that code. A
 * destroyed state drops all listeners and handlers, and the public methods are synchronized on the
 * manager.
 */
package com.drabedex.android.app.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.SparseArray;

import app.fragment.LifecycleDispatcher;
import app.fragment.LifecycleObserver;
import app.intents.ActivityResultListener;
import app.base.ui.fragment.intents.ActivityResultRequest;
import app.intents.PendingResultRunner;
import app.intents.ResultMarker;
import app.parcelable.ParcelField;
import app.parcelable.SmartParcelableCreator;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

import java.util.ArrayList;
import java.util.HashSet;

public class IntentManager implements LifecycleObserver, ResultMarker {

    /**
     * A HashSet, so a RequestResultHandler is added at most once per request code, because its
     * equals and hashCode use only the code.
     */
    public HashSet<ActivityResultListener> listeners = new HashSet<>();
    public SparseArray<RequestResultHandler> handlersByCode = new SparseArray<>();

    public Activity activity;
    public LifecycleDispatcher stateSource;

    /**
     * stateSource must be set before results arrive; results that come in while it is not resumed
     * are queued rather than dropped.
     */
    public synchronized void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (stateSource.isResumed()) {
            deliverActivityResult(requestCode, resultCode, data);
        } else {
            pendingResults.add(new PendingResult(requestCode, resultCode, data));
        }
    }

    public ArrayList<PendingResult> pendingResults = new ArrayList<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the manager.
     */
    public Handler handler = new Handler();

    /**
     * Every listener is called; the boolean each returns is ignored, so one listener handling a
     * result does not stop the others.
     */
    public final synchronized void deliverActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener listener: listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public synchronized void addListener(ActivityResultListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns the stored handler for a code, or creates, stores and registers a new one, so repeat
     * calls with the same code give the same object.
     */
    public synchronized ActivityResultRequest getRequestHandler(int requestCode) {
        RequestResultHandler requestResultHandler = handlersByCode.get(requestCode);
        if (requestResultHandler == null) {
            requestResultHandler = new RequestResultHandler(requestCode);
            handlersByCode.put(requestCode, requestResultHandler);
            addListener(requestResultHandler);
        }
        return requestResultHandler;
    }

    @Override
    public synchronized void onStateChanged(LifecycleDispatcher.LifecycleState state) {
        if (state.isResumed()) {
            if (!pendingResults.isEmpty()) {
                handler.post(new PendingResultRunner(this));
            }
        } else if (state.isDestroyed()) {
            listeners.clear();
            handlersByCode.clear();
        }
    }

    public static class PendingResult extends BaseParcelable {

        public static final SmartParcelableCreator CREATOR = new SmartParcelableCreator(PendingResult.class);

        @ParcelField
        public int requestCode;

        @ParcelField
        public int resultCode;

        @ParcelField
        public Intent data;

        public PendingResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        public PendingResult() {}

        @Override
        public boolean hasParcelableCreator() {
            return true;
        }
    }

    public class RequestResultHandler implements ActivityResultRequest, ActivityResultListener {

        public int requestCode;

        public ActivityResultListener delegate;

        public RequestResultHandler(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || RequestResultHandler.class != o.getClass()) return false;
            RequestResultHandler that = (RequestResultHandler) o;
            return requestCode == that.requestCode;
        }

        @Override
        public int hashCode() {
            return requestCode;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (this.requestCode == requestCode) {
                if (delegate != null)
                    return delegate.onActivityResult(requestCode, resultCode, data);
            }
            return false;
        }
    }
}
