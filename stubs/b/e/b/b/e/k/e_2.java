// Stand-in for Play services' GoogleApiClient, shortened (not served). There are no Play services
// here: connecting always fails with SERVICE_MISSING, reported on the main thread to the
// connection-failed listeners.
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

    e_2(a_2 builder) {
        apis = builder.apis;
        scopes = builder.scopes;
        connectionCallbacks = builder.connectionCallbacks;
        failedListeners = builder.failedListeners;
    }

    /** Connect. */
    public void a() {
        if (connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connecting = false;
                ConnectionResult result = new ConnectionResult(ConnectionResult.SERVICE_MISSING, null, "Google Play services are missing");
                for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                    listener.onConnectionFailed(result);
                }
            }
        });
    }

    /** Disconnect. */
    public void b() {
        connecting = false;
    }

    /** Whether connected: never. */
    public boolean d() {
        return false;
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
