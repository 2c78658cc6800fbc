// Stand-in for Play services' GoogleApiClient, shortened (not served). It connects as on a device
// with Play services: the connection callbacks are told on the main thread. A test's own call to
// fail(...) reports a failed connection to the connection-failed listeners instead.
package b.e.b.b.e.k;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends GoogleApiClient {
    private final List<Api> apis;
    private final List<Scope> scopes;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connecting;
    private boolean connected;

    e_2(a_2 builder) {
        apis = builder.apis;
        scopes = builder.scopes;
        connectionCallbacks = builder.connectionCallbacks;
        failedListeners = builder.failedListeners;
    }

    /** Connect; does nothing while connected or connecting. */
    public void a() {
        if (connecting || connected) {
            return;
        }
        connecting = true;
        // This always succeeds after one main-thread post. A real client can also fail and tell
        // the connection-failed listeners, which only fail() does here.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A disconnect or failure in the meantime ends the attempt.
                if (!connecting) {
                    return;
                }
                connecting = false;
                connected = true;
                for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                    callbacks.onConnected(null);
                }
            }
        });
    }

    /** Reports a failed connection (e.g. SERVICE_MISSING) to the connection-failed listeners. */
    public void fail(ConnectionResult result) {
        connecting = false;
        connected = false;
        for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
            listener.onConnectionFailed(result);
        }
    }

    /** Disconnect. */
    public void b() {
        connecting = false;
        connected = false;
    }

    /** Whether connected. */
    public boolean d() {
        return connected;
    }

    /** Whether a connection is in progress. */
    public boolean e() {
        return connecting;
    }

    /** ConnectionCallbacks */
    public interface b_2 extends ConnectionCallbacks {
    }

    /** OnConnectionFailedListener */
    public interface c_2 extends OnConnectionFailedListener {
    }

    /** Builder */
    public static class a_2 {
        public final Context context;
        final List<Api> apis = new ArrayList<>();
        final List<Scope> scopes = new ArrayList<>();
        final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(Api api) {
            apis.add(api);
            return this;
        }

        public a_2 a(Scope scope) {
            scopes.add(scope);
            return this;
        }

        public a_2 a(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public a_2 a(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
