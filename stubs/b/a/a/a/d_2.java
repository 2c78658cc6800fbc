// Stand-in for Play Billing 1.2's consume request, shortened (not served): removes the purchase with
// the token from the stand-in store; 8 (item not owned) when there is none.
package b.a.a.a;

import com.android.billingclient.api.BillingClientImpl;

public class d_2 implements Runnable {
    private final BillingClientImpl client;
    private final String token;
    private final g_2 listener;

    public d_2(BillingClientImpl client, String token, g_2 listener) {
        this.client = client;
        this.token = token;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!client.b()) {
            listener.a(-1, token);
            return;
        }
        // This consumes from the in-memory store; Play Billing asks the Play Store.
        listener.a(BillingClientImpl.consume(token) ? 0 : 8, token);
    }
}
