// Stand-in for Play Billing 1.2's BillingClientImpl (not served). Like the real client it starts
// disconnected: the app binds the Play Store's billing service itself, so billing is unavailable
// (code 3) unless a test registers a service of package com.android.vending for the action
// com.android.vending.billing.InAppBillingService.BIND. Once bound (through d_2) it serves an
// in-memory store that sells nothing: queries answer unpaid (no purchase) unless a test records
// one with addTestPurchase, products have no price unless a test registers their details with
// addTestSkuDetails, and a purchase flow ends with code 3 (billing unavailable). Requests
// run on the main thread's queue, so their answers arrive there.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import b.a.a.a.a_2;
import b.a.a.a.b_2;
import b.a.a.a.e_2;
import b.a.a.a.f_2;
import b.a.a.a.h;
import b.a.a.a.i;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClientImpl extends b_2 {
    /** Purchases by type ("inapp", "subs"); only addTestPurchase puts one here. */
    private static final Map<String, List<h>> store = new HashMap<>();
    /** Product details JSON by SKU id; only addTestSkuDetails puts one here. */
    private static final Map<String, String> skuDetails = new HashMap<>();

    /** State: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Child-directed treatment. */
    public int b_4;
    public a_2 d;
    public Context e;
    public IInAppBillingService f = new IInAppBillingService();
    public ServiceConnection g;
    /** Subscriptions supported. */
    public boolean h = true;
    /** Subscription updates supported. */
    public boolean i = true;
    /** Extra buy intent params supported. */
    public boolean j;
    public boolean k;
    public ResultReceiver m;
    private final i listener;

    public BillingClientImpl(Context context, final i listener) {
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        this.d = new a_2(this.e, listener);
        this.m = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Ignores resultData and reports the store's in-app purchases; Play Billing reads
                // the purchases from the bundle.
                listener.a(resultCode, purchasesOf("inapp"));
            }
        };
    }

    /** Test hook: records a purchase in the store, as if the user had bought it. */
    public static synchronized void addTestPurchase(String skuType, String purchaseJson, String signature) throws JSONException {
        List<h> purchases = store.get(skuType);
        if (purchases == null) {
            purchases = new ArrayList<>();
            store.put(skuType, purchases);
        }
        purchases.add(new h(purchaseJson, signature));
    }

    /**
     * Test hook: registers a product's details JSON ("productId", "type", "title", "description",
     * "price", "price_amount_micros", ...) as the store console would hold them; none by default.
     */
    public static synchronized void addTestSkuDetails(String skuDetailsJson) throws JSONException {
        skuDetails.put(new JSONObject(skuDetailsJson).getString("productId"), skuDetailsJson);
    }

    /** The details JSON registered for the SKU, or null. */
    public static synchronized String skuDetailsOf(String sku) {
        return skuDetails.get(sku);
    }

    public static synchronized List<h> purchasesOf(String skuType) {
        List<h> purchases = store.get(skuType);
        return purchases == null ? new ArrayList<h>() : new ArrayList<>(purchases);
    }

    /** Removes the purchase with the token; false when the store holds none. */
    public static synchronized boolean consume(String token) {
        for (List<h> purchases : store.values()) {
            for (h purchase : purchases) {
                if (purchase.b().equals(token)) {
                    purchases.remove(purchase);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean b() {
        return a == 2;
    }

    @Override
    public void a() {
        // Unlike Play Billing, ending does not unbind the connection g or drop the service f.
        a = 3;
        if (d.b_4.b_4) {
            d.a.unregisterReceiver(a_2.a(d));
            d.b_4.b_4 = false;
        }
    }

    @Override
    public h.a_2 a(String skuType) {
        if (!b()) {
            return new h.a_2(-1, null);
        }
        return new h.a_2(0, purchasesOf(skuType));
    }

    /** Reports a failed purchase flow to the listener. */
    public void a(int responseCode) {
        listener.a(responseCode, null);
    }

    /** The extra buy intent params of a purchase flow. */
    public Bundle a(f_2 params) {
        Bundle extraParams = new Bundle();
        if (params.e != null) {
            extraParams.putString("accountId", params.e);
        }
        if (params.f) {
            extraParams.putBoolean("vr", true);
        }
        if (params.g != 0) {
            extraParams.putInt("prorationMode", params.g);
        }
        return extraParams;
    }

    public void a(Runnable request) {
        // Runs the request on the main thread; Play Billing runs it on a background executor and
        // posts only the answer back.
        new Handler(Looper.getMainLooper()).post(request);
    }

    /** Whether the store supports the item type: 0 yes, -2 no. */
    public int b(String skuType) {
        // A fixed answer; Play Billing asks the billing service whether the type is supported.
        return "inapp".equals(skuType) || "subs".equals(skuType) ? 0 : -2;
    }

    /** Connection to the billing service; reports the setup result to the state listener. */
    public class d_2 implements ServiceConnection {
        private final e_2 stateListener;

        public d_2(e_2 stateListener, Object unused) {
            this.stateListener = stateListener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Reports OK at once; Play Billing first asks the service which API versions and
            // features it supports.
            a = 2;
            stateListener.a(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the state changes; Play Billing also drops the service and calls
            // onBillingServiceDisconnected.
            a = 0;
        }
    }
}
