// Stand-in for Play Billing 1.2's purchases-updated broadcast manager, shortened (not served): on a
// PURCHASES_UPDATED broadcast it hands the listener the purchases the stand-in store holds.
package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingClientImpl;

public class a_2 {
    public Context a;
    public b_2 b_4;

    public a_2(Context context, i listener) {
        this.a = context;
        this.b_4 = new b_2(listener);
    }

    public static BroadcastReceiver a(a_2 manager) {
        return manager.b_4;
    }

    public static class b_2 extends BroadcastReceiver {
        /** Registered flag. */
        public boolean b_4;
        private final i listener;

        public b_2(i listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores the intent: always code 0 and stored in-app purchases; Play Billing reads
            // both from the intent.
            listener.a(0, BillingClientImpl.purchasesOf("inapp"));
        }
    }
}
