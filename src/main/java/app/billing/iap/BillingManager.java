/*
 * Keeps one connection to the Play Store billing service and sends purchase queries, purchase
 * flows, SKU detail lookups and consumption through it. Each public operation wraps its work in a
 * Runnable. When connected is true the Runnable runs at once; otherwise it goes to
 * startConnection, which runs it from the connection-state callback once setup reports 0. Verified
 * purchases pile up in purchases and tokensBySku, which a(int, List) fills and the token/SKU
 * lookups read. PurchaseListener calls happen only after an isActivityAlive check, so nothing
 * reaches the listener once the activity finishes or destroy() clears it.
 */
package app.billing.iap;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.ads.WorkoutHelper;

import b.a.a.a.b_2;
import b.a.a.a.c_2;
import b.a.a.a.d_2;
import b.a.a.a.e_2;
import b.a.a.a.f_2;
import b.a.a.a.g_2;
import b.a.a.a.h;
import b.a.a.a.i;
import b.a.a.a.j;
import b.a.a.a.k;
import b.a.a.b.a_2;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
public class BillingManager implements i {
    /**
     * Serves as the context for the billing client and as the activity that starts the buy screen.
     * destroy() sets it to null, and from then on isActivityAlive returns false.
     */
    public FragmentActivity activity;
    /**
     * Every method casts this to BillingClientImpl, so it must hold that implementation. destroy()
     * sets it to null only when b() returns true.
     */
    public b_2 billingClient;
    /**
     * Set to true by the state listener on response 0. Once it is true, operations run directly
     * and skip startConnection.
     */
    public boolean connected;
    public PurchaseListener listener;
    /**
     * Set by launchPurchaseFlow. Together with retryCount it lets a(int, List) re-run
     * queryPurchases up to three times while no verified purchase is held.
     */
    public boolean skuChanged;
    public int retryCount;
    /**
     * Maps each verified purchase's d() value to its b() value. getTokenBySku and getSkuByToken
     * read this map, and a later purchase with the same key overwrites the earlier value.
     */
    public Map<String, String> tokensBySku;
    /**
     * queryPurchases clears this list before each refill, and a(int, List) appends to it and hands
     * this same list to the listener.
     */
    public final List<h> purchases = new ArrayList<>();
    /**
     * Created on the first consumePurchase call. Tokens are added but never removed, so each token
     * is sent for consumption at most once per manager.
     */
    public Set<String> pendingConsumeTokens;
    public String publicKey = null;
    /**
     * Stays -1 until the first state callback. After that it holds the latest code the state
     * listener received, which is the value onSetupError reports.
     */
    public int lastResponseCode = -1;

    /**
     * Receives connection, purchase and consumption results. Every call to it is guarded by
     * isActivityAlive.
     */
    public interface PurchaseListener {
        void onConnected();

        void onSetupError(int responseCode);

        void onPurchasesReceived(List<h> purchases);

        void onConsumed(String token, int responseCode);
    }

    /**
     * The activity is stored before the null check, so a null activity throws before the client is
     * built or a connection starts. On setup success the listener gets onConnected and a purchase
     * query follows; on failure it gets onSetupError.
     */
    public BillingManager(FragmentActivity activity, String publicKey, PurchaseListener listener) {
        this.activity = activity;
        this.publicKey = publicKey;
        this.listener = listener;
        tokensBySku = new HashMap<>();
        if (this.activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // This manager is passed as the client's second constructor argument.
        billingClient = new BillingClientImpl(this.activity, this);

        startConnection(new Runnable() {
            @Override
            public void run() {
                if (!isActivityAlive()) return;

                BillingManager.this.listener.onConnected();

                queryPurchases();
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (!isActivityAlive()) return;

                // lastResponseCode is set to the failing code before errorRunnable runs, so the
                // listener receives the current failure and not an older value.
                BillingManager.this.listener.onSetupError(lastResponseCode);
            }
        });
    }

    /**
     * Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check
     * isFinishing alone.
     */
    public boolean isActivityAlive() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                return true;
            }
        } else {
            if (activity != null && !activity.isFinishing()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Has three outcomes. A valid connection reports 0 synchronously. A client that is already
     * connecting or closed reports 5. Otherwise it binds to the service. Either Runnable may be
     * null, queryRunnable runs only on code 0, and errorRunnable runs on any other code.
     */
    public void startConnection(final Runnable queryRunnable, final Runnable errorRunnable) {
        b_2 client = billingClient;
        e_2 stateListener = new e_2() {
            @Override
            public void a(int billingResponseCode) {
                // Drops the result entirely once the activity is gone, so neither Runnable runs
                // and lastResponseCode keeps its old value.
                if (!isActivityAlive()) return;

                if (billingResponseCode == 0) {
                    connected = true;
                    if (queryRunnable != null) {
                        queryRunnable.run();
                    }
                } else {
                    lastResponseCode = billingResponseCode;
                    if (errorRunnable != null) {
                        errorRunnable.run();
                    }
                }
                lastResponseCode = billingResponseCode;
            }
        };

        BillingClientImpl impl = (BillingClientImpl) client;
        // On a live connection the success path, including queryRunnable, runs on the caller's
        // thread before this method returns.
        if (impl.b()) {
            a_2.b("BillingClient", "Service connection is valid. No need to re-initialize.");
            stateListener.a(0);
            return;
        }

        // The logs treat state 1 as connecting and state 3 as closed. Any other value starts a new
        // setup.
        int clientState = impl.a;
        if (clientState == 1) {
            a_2.c("BillingClient", "Client is already in the process of connecting to billing service.");
            stateListener.a(5);
        } else if (clientState == 3) {
            a_2.c("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            stateListener.a(5);
        } else {
            // The state is marked 1 before registering and binding, so a second startConnection
            // during setup takes the "already connecting" branch.
            impl.a = 1;

            // Register the purchases-updated receiver once
            b.a.a.a.a_2 broadcastManager = impl.d;
            b.a.a.a.a_2.b_2 receiver = broadcastManager.b_4;
            Context context = broadcastManager.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // This flag keeps repeated setup attempts from registering the purchases-updated
            // receiver more than once on the same context.
            if (!receiver.b_4) {
                context.registerReceiver(b.a.a.a.a_2.a(broadcastManager), filter);
                receiver.b_4 = true;
            }

            a_2.b("BillingClient", "Starting in-app billing setup.");
            // stateListener is handed to this connection object, which is passed to bindService.
            // After a successful bind this method returns without calling stateListener itself.
            impl.g = impl.new d_2(stateListener, null);

            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            // Only the first resolved service is used. It must belong to com.android.vending and
            // have a class name, so that an explicit component intent can be built from it.
            List<ResolveInfo> services = impl.e.getPackageManager().queryIntentServices(serviceIntent, 0);
            if (services != null && !services.isEmpty()) {
                ResolveInfo resolveInfo = services.get(0);
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = resolveInfo.serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent explicitIntent = new Intent(serviceIntent);
                        explicitIntent.setComponent(component);
                        explicitIntent.putExtra("libraryVersion", "1.2");
                        if (impl.e.bindService(explicitIntent, impl.g, 1)) {
                            a_2.b("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        a_2.c("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        a_2.c("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }

            // Every failed path ends here: no service, no ServiceInfo, wrong package or a refused
            // bind. The state returns to 0 so a later startConnection can try again, and the
            // listener gets 3.
            impl.a = 0;
            a_2.b("BillingClient", "Billing service unavailable on device.");
            stateListener.a(3);
        }
    }

    /**
     * Scans the map values one by one. It returns "" for a null or empty token or when nothing
     * matches. If several keys share a token, whichever comes first in HashMap iteration order
     * wins.
     */
    public String getSkuByToken(final String token) {
        if (TextUtils.isEmpty(token)) {
            return "";
        }

        for (final Map.Entry<String, String> e : tokensBySku.entrySet()) {
            if (token.equals(e.getValue())) {
                return e.getKey();
            }
        }

        return "";
    }

    /**
     * Fetches in-app purchases, adds subscription purchases when the feature check allows it, then
     * refills purchases through a(0, ...). The query runs on the thread that reaches the Runnable.
     */
    public void queryPurchases() {
        Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                b_2 client = billingClient;
                if (client == null) {
                    Crashlytics.logException(new Exception("BC null"));
                    return;
                }
                // The result's b field is the response code, checked against 0 below, and its a
                // field is the list of purchases.
                h.a_2 inAppResult = client.a("inapp");

                // Check whether the "subscriptions" feature is supported
                BillingClientImpl impl = (BillingClientImpl) billingClient;
                // Stays -1 when impl.b() is false, and the subscription query is then skipped.
                int featureResponse = -1;
                if (impl.b()) {
                    int featureIndex = -1;
                    // The string's hash picks the index, and only the constant in case 0 can
                    // match. With index 0 the response becomes 0 or -2 depending on impl.h;
                    // without a match the default branch sets 5.
                    switch ("subscriptions".hashCode()) {
                        case 1987365622:
                            featureIndex = 0;
                            break;
                        default:
                            break;
                    }
                    switch (featureIndex) {
                        case 0:
                            featureResponse = impl.h ? 0 : -2;
                            break;
                        case 1:
                            featureResponse = impl.i ? 0 : -2;
                            break;
                        case 2:
                            featureResponse = impl.b("inapp");
                            break;
                        case 3:
                            featureResponse = impl.b("subs");
                            break;
                        case 4:
                            featureResponse = impl.k ? 0 : -2;
                            break;
                        default:
                            a_2.c("BillingClient", "Unsupported feature: " + "subscriptions");
                            featureResponse = 5;
                            break;
                    }
                }

                // Subscription purchases are appended to the in-app list only when their own query
                // returns 0. A null list is reported to Crashlytics instead.
                if (featureResponse == 0) {
                    h.a_2 subscriptionResult = billingClient.a("subs");
                    if (subscriptionResult.b == 0) {
                        List<h> purchasesList = subscriptionResult.a;
                        if (purchasesList == null) {
                            Crashlytics.logException(new Exception("MP result list null"));
                        } else {
                            inAppResult.a.addAll(purchasesList);
                        }
                    }
                } else if (inAppResult.b == 0) {
                    Log.i("cx_iap", "Skipped subscription purchases query since they are not supported");
                }

                // Only an in-app result of 0 clears and refills purchases. For example, in-app
                // code 3 with subscription code 0 delivers nothing and leaves the old list in
                // place.
                if (billingClient != null && inAppResult.b == 0) {
                    purchases.clear();
                    BillingManager.this.a(0, inAppResult.a);
                }
            }
        };

        if (connected) {
            queryToExecute.run();
        } else {
            startConnection(queryToExecute, null);
        }
    }

    /**
     * Checks each purchase's a() data and c() signature against publicKey, and keeps only the ones
     * that pass. This method never clears purchases itself; only queryPurchases does so before
     * calling it, so any other call adds to what is already held.
     */
    @Override
    public void a(int responseCode, List<h> purchases) {
        if (!isActivityAlive()) return;
        // A null list returns without telling the listener, even when the code is 0.
        if (purchases == null) return;

        if (responseCode == 0) {
            for (h purchase : purchases) {
                String signedData = purchase.a();
                String signature = purchase.c();
                boolean isVerifiedPurchase = false;
                try {
                    // A thrown IOException or IllegalArgumentException leaves isVerifiedPurchase
                    // false, so the purchase is skipped exactly as if its signature had failed.
                    isVerifiedPurchase = WorkoutHelper.verifyPurchaseSignature(publicKey, signedData, signature);
                } catch (IOException | IllegalArgumentException e) {
                }

                if (!isVerifiedPurchase) continue;

                tokensBySku.put(purchase.d(), purchase.b());
                this.purchases.add(purchase);
            }

            // With no verified purchase after a purchase flow, the query is retried one second
            // later and the listener is not told. With retryCount at 0, 1 and 2 it retries; at 3
            // the empty list is delivered.
            if (this.purchases.size() == 0) {
                Log.i("cx_iap", "onPurchasesUpdated() - empty purchases list");
                if (skuChanged && retryCount < 3) {
                    Log.i("cx_iap", "Changed SKU - retry queryPurchases()");
                    retryCount++;
                    // The no-argument Handler posts to the calling thread's Looper, so this path
                    // must run on a thread that has one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryPurchases();
                        }
                    }, 1000L);
                    return;
                }
            }

            // The listener receives the live list, which later queries clear and refill.
            listener.onPurchasesReceived(this.purchases);
        } else if (responseCode == 1) {
            Log.i("cx_iap", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        }
    }

    /**
     * Returns "" for a SKU with no stored token.
     */
    public String getTokenBySku(String sku) {
        if (tokensBySku.containsKey(sku)) {
            return tokensBySku.get(sku);
        }
        return "";
    }

    /**
     * Start a purchase flow.
     * @param sku Product id in Google Play Store console
     * @param oldSku Id of a purchase what you was previously subscribed to.
     * @param billingType — <code>"inapp"</code> or <code>"subs"</code>
     */
    public void launchPurchaseFlow(final String sku, final String oldSku, final String billingType) {
        Runnable purchaseFlowRequest = new Runnable() {
            @Override
            public void run() {
                // These are set before the alive check, so even a flow that is dropped arms the
                // empty-result retry in a(int, List).
                skuChanged = true;
                retryCount = 0;

                if (!isActivityAlive()) return;

                // Because c stays null, the type and id come from billingType and sku, and
                // hasRewardToken is false. With e null, f false and g 0, hasExtraParams is false
                // too.
                f_2 flowParams = new f_2();
                flowParams.a = sku;
                flowParams.b = billingType;
                flowParams.c = null;
                flowParams.d = oldSku;
                flowParams.e = null;
                flowParams.f = false;
                flowParams.g = 0;

                BillingClientImpl impl = (BillingClientImpl) billingClient;
                Activity launchActivity = activity;
                // A client that is not ready reports -1 through impl.a. No reconnect is attempted
                // here.
                if (!impl.b()) {
                    impl.a(-1);
                    return;
                }

                j skuDetails = flowParams.c;
                String skuType = skuDetails != null ? skuDetails.b_4.optString("type") : flowParams.b;
                String skuId = skuDetails != null ? skuDetails.c() : flowParams.a;
                boolean hasRewardToken = skuDetails != null && skuDetails.b_4.has("rewardToken");

                // The checks run in order, and the first failure reports its code through impl.a
                // and ends the flow.
                if (skuId == null) {
                    a_2.c("BillingClient", "Please fix the input params. SKU can't be null.");
                    impl.a(5);
                } else if (skuType == null) {
                    a_2.c("BillingClient", "Please fix the input params. SkuType can't be null.");
                    impl.a(5);
                } else if (skuType.equals("subs") && !impl.h) {
                    a_2.c("BillingClient", "Current client doesn't support subscriptions.");
                    impl.a(-2);
                } else {
                    // A non-null oldSku makes this a replace, which needs impl.i to be set.
                    boolean isReplace = flowParams.d != null;
                    boolean hasExtraParams = flowParams.f || flowParams.e != null || flowParams.g != 0;
                    if (isReplace && !impl.i) {
                        a_2.c("BillingClient", "Current client doesn't support subscriptions update.");
                        impl.a(-2);
                    } else if (hasExtraParams && !impl.j) {
                        a_2.c("BillingClient", "Current client doesn't support extra params for buy intent.");
                        impl.a(-2);
                    } else if (hasRewardToken && !impl.j) {
                        a_2.c("BillingClient", "Current client doesn't support extra params for buy intent.");
                        impl.a(-2);
                    } else {
                        try {
                            a_2.b("BillingClient", "Constructing buy intent for " + skuId + ", item type: " + skuType);
                            Bundle buyIntentBundle;
                            // When impl.j is set, the extra-params call is used at API version 7
                            // or 6, depending on flowParams.a(). Otherwise a replace uses version
                            // 5 with the old SKU and type "subs", and a plain purchase uses
                            // version 3.
                            if (impl.j) {
                                Bundle extraParams = impl.a(flowParams);
                                extraParams.putString("libraryVersion", "1.2");
                                if (hasRewardToken) {
                                    extraParams.putString("rewardToken", skuDetails.b_4.optString("rewardToken"));
                                    int childDirected = impl.b_4;
                                    if (childDirected == 1 || childDirected == 2) {
                                        extraParams.putInt("childDirected", impl.b_4);
                                    }
                                }
                                int apiVersion = flowParams.a() ? 7 : 6;
                                buyIntentBundle = impl.f.a(apiVersion, impl.e.getPackageName(), skuId, skuType, null,
                                        extraParams);
                            } else if (isReplace) {
                                buyIntentBundle = impl.f.a(5, impl.e.getPackageName(),
                                        Arrays.asList(new String[]{flowParams.d}), skuId, "subs", null);
                            } else {
                                buyIntentBundle = impl.f.a(3, impl.e.getPackageName(), skuId, skuType, (String) null);
                            }

                            int buyResponseCode = a_2.a(buyIntentBundle, "BillingClient");
                            // A non-zero code from the buy-intent bundle is logged and reported
                            // through impl.a, and no activity is started.
                            if (buyResponseCode != 0) {
                                a_2.c("BillingClient", "Unable to buy item, Error response code: " + buyResponseCode);
                                impl.a(buyResponseCode);
                            } else {
                                // ProxyBillingActivity receives the PendingIntent and impl.m as
                                // its result receiver. The purchase result therefore does not come
                                // back through this method.
                                Intent intent = new Intent(launchActivity, ProxyBillingActivity.class);
                                intent.putExtra("result_receiver", impl.m);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                launchActivity.startActivity(intent);
                            }
                        } catch (RemoteException e) {
                            a_2.c("BillingClient",
                                    "RemoteException while launching launching replace subscriptions flow: ; for sku: "
                                            + skuId + "; try to reconnect");
                            // A RemoteException is reported as -1.
                            impl.a(-1);
                        }
                    }
                }
            }
        };

        if (connected) {
            purchaseFlowRequest.run();
        } else {
            startConnection(purchaseFlowRequest, null);
        }
    }

    /**
     * Ends the billing client connection and clears the references to the listener and the activity.
     */
    public void destroy() {
        // The client is ended and set to null only when b() is true. The listener and activity are
        // always cleared, which makes isActivityAlive false for every later callback.
        if (billingClient != null && billingClient.b()) {
            billingClient.a();
            billingClient = null;
        }

        listener = null;
        activity = null;
    }

    public void querySkuDetails(final String skuType, final List<String> skuList,
                         final k callback) {
        Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                // The SKU list is copied into a new ArrayList before the request.
                ArrayList<String> skus = new ArrayList<>(skuList);
                // Passes code and list straight to the caller's callback. Unlike the other
                // callbacks, it runs without an isActivityAlive check.
                k responseListener = new k() {
                    @Override
                    public void a(int responseCode, List<j> skuDetailsList) {
                        callback.a(responseCode, skuDetailsList);
                    }
                };

                BillingClientImpl impl = (BillingClientImpl) billingClient;
                // A client that is not ready gives -1 and an empty type gives 5, each with a null
                // list.
                if (!impl.b()) {
                    responseListener.a(-1, null);
                } else if (TextUtils.isEmpty(skuType)) {
                    a_2.c("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    responseListener.a(5, null);
                } else {
                    impl.a(new c_2(impl, skuType, skus, responseListener));
                }
            }
        };

        if (connected) {
            queryToExecute.run();
        } else {
            startConnection(queryToExecute, null);
        }
    }

    /**
     * Consumes the purchase with the given token. A token is scheduled for consumption only once.
     */
    public void consumePurchase(final String token) {
        // The token is recorded before the request runs, so calling consumePurchase("t") a second
        // time is skipped even if the first request fails or is dropped.
        if (pendingConsumeTokens == null) {
            pendingConsumeTokens = new HashSet<>();
        } else if (pendingConsumeTokens.contains(token)) {
            Log.i("cx_iap", "Token was already scheduled to be consumed - skipping...");
            return;
        }

        pendingConsumeTokens.add(token);

        final g_2 consumeListener = new g_2() {
            @Override
            public void a(int responseCode, String purchaseToken) {
                if (!isActivityAlive()) return;

                // The listener gets the token that this callback received, which can differ from
                // the token that was requested.
                listener.onConsumed(purchaseToken, responseCode);
            }
        };

        Runnable consumeRequest = new Runnable() {
            @Override
            public void run() {
                if (!isActivityAlive()) return;

                BillingClientImpl impl = (BillingClientImpl) billingClient;
                if (!impl.b()) {
                    // A client that is not ready reports -1 with a null token, so onConsumed
                    // receives null instead of the requested token.
                    consumeListener.a(-1, null);
                } else if (TextUtils.isEmpty(token)) {
                    a_2.c("BillingClient", "Please provide a valid purchase token got from queryPurchases result.");
                    // An empty token reports 5 and is passed back unchanged.
                    consumeListener.a(5, token);
                } else {
                    impl.a(new d_2(impl, token, consumeListener));
                }
            }
        };

        if (connected) {
            consumeRequest.run();
        } else {
            startConnection(consumeRequest, null);
        }
    }

}
