/*
 * Tests purchases and ads under Robolectric. playStore runs before each test: it makes the Play
 * Store billing service resolvable, gives the device a connected Wi-Fi network, reads the product
 * key the app asks for, and registers its details at $4.99 with BillingClientImpl. Most tests
 * start the main screen through startWithStalePro with both pro flags set to true, and
 * assertProOff checks that start-up set them back to false. forgetPurchase consumes the one test
 * purchase and stops LocalServer after every test.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;

import ads.interstitial.InterstitialManager;
import ads.interstitial.InterstitialSlot;

import app.about.WorkoutDataFragment;
import app.banner.BannerAdapter;
import app.banner.BannerManager;
import app.banner.SmartAdsBanner;
import app.purchase.list2.PurchaseViewHolder;
import app.res.ids2.ViewIds;
import app.testing.MainScreen;

import com.android.billingclient.api.BillingClientImpl;
import com.drabedex.home.workouts.free.IapActivity;
import com.drabedex.home.workouts.free.MoPubBaseActivity;

import server.LocalServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Purchases and ads on the stand-ins: the store answers unpaid, the ad networks have no fill. No
 * purchase can pass the app's signature check (no key is made), so unlocking pro is shown only by
 * its negative.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private Context app;
    /**
     * This holds the app's own product key, so the registered details match what the store screen
     * requests.
     */
    private String sku;

    /**
     * These are the package and class the billing service component is registered under, and
     * withoutTheBillingService... removes them.
     */
    private static final ComponentName STORE = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");

    @Before
    public void playStore() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The billing client binds the Play Store's billing service: make the device have one.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(STORE);
        // Without this intent filter, the bind action would find no service even though the
        // component is registered.
        shadowOf(app.getPackageManager()).addIntentFilterForService(STORE,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This gives code that checks for an active network a connected Wi-Fi connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        sku = InAppOptionHandler.getInAppOptionKey(app);
        // price_amount_micros is the price times 1,000,000: 4.99 × 1,000,000 = 4,990,000. The
        // description "cx:No ads" appears on the row as "No ads", so the row drops the "cx:"
        // prefix.
        BillingClientImpl.addTestSkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"title\":\"cx:Pro\","
                + "\"description\":\"cx:No ads\",\"price\":\"$4.99\",\"price_amount_micros\":4990000}");
    }

    /** Starts the main screen with pro left on by an earlier run: restoring at start must take it back. */
    private MoPubBaseActivity startWithStalePro() {
        // commit writes synchronously, so both flags are stored before the activity starts reading
        // them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("wlwdata_dw", true)
                .putBoolean("wlwdata_di", true).commit();
        return MainScreen.start();
    }

    @After
    public void forgetPurchase() {
        // "token-1" is the token of the purchase added in aPurchaseThatFailsVerification..., and
        // consuming it keeps that purchase from reaching later tests.
        BillingClientImpl.consume("token-1");
        // Only one test starts the server, but stopping it here runs after every test.
        LocalServer.stop();
    }

    @Test
    public void storeListsTheProductsTheAppAsksForWithPricesAndBuyingLeavesItUnpaid() {
        MoPubBaseActivity activity = startWithStalePro();
        WorkoutDataFragment store = (WorkoutDataFragment) MainScreen.open(activity, 24);

        assertEquals(View.GONE, store.errorView.getVisibility());
        // The adapter holds two items, and item 1 is the app's product.
        assertEquals(2, store.adapter.getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // cast would then let the next line throw.
        PurchaseViewHolder row = (PurchaseViewHolder) store.list.findViewHolderForAdapterPosition(1);
        assertEquals(sku, store.adapter.getItem(1).productId);
        assertEquals("$4.99", row.price.getText().toString());
        assertEquals("No ads", row.description.getText().toString());

        // The buy button on the row starts the purchase flow. It produces no purchase, so both
        // flags stay false.
        row.stateButton.performClick();
        MainScreen.settle();
        assertProOff(activity);
    }

    @Test
    public void withoutTheBillingServiceTheStoreFromTheDrawerShowsItsError() throws Exception {
        // Removing the service before the start makes the billing client's bind fail, which is the
        // case the error view covers.
        shadowOf(app.getPackageManager()).removeService(STORE);
        MoPubBaseActivity activity = startWithStalePro();
        WorkoutDataFragment store = (WorkoutDataFragment) MainScreen.openFromDrawer(activity, ViewIds.otng_ocyobc);
        assertEquals(View.VISIBLE, store.errorView.getVisibility());
        assertFalse(store.errorView.getText().toString().isEmpty());
    }

    @Test
    public void iapActivityShowsTheStoreFullScreen() {
        IapActivity activity = Robolectric.buildActivity(IapActivity.class).setup().visible().get();
        MainScreen.settle();

        WorkoutDataFragment store = (WorkoutDataFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertEquals(2, store.list.getAdapter().getItemCount());
        // The price string comes from the SKU details registered in playStore.
        assertEquals("$4.99", store.adapter.getItem(1).price);
    }

    @Test
    public void withNothingBoughtProIsLockedAndTheBannerFallsBackToTheHouseAd() throws Exception {
        // The ads config server: its order names one ad unit.
        LocalServer.start(8080);
        MoPubBaseActivity activity = startWithStalePro();
        BannerManager banner = activity.adsPresenter;
        // The loop waits up to 100 × 50 ms, about 5 seconds, for the banner to give up on the
        // networks and switch to the house ad. It stops early once it does.
        for (int i = 0; i < 100 && banner.currentAd != banner.homeAd; i++) {
            Thread.sleep(50);
            MainScreen.settle();
        }

        assertProOff(activity);
        SmartAdsBanner configured = (SmartAdsBanner) banner.adList.get(0);
        // "id" is the ad unit id named in the order served by LocalServer.
        assertEquals("id", configured.currentSmartAd.getId());
        // Each network was asked once and answered no fill; the slot shows the app's own ad.
        assertEquals(3, banner.adList.size());
        for (BannerAdapter network : banner.adList) {
            // network.getName() is the failure message, so a failed check names the network that
            // was asked too often or not at all.
            assertEquals(network.getName(), 1, network.failCount);
        }
        // assertSame checks identity: the current ad must be the homeAd object itself.
        assertSame(banner.homeAd, banner.currentAd);
        assertEquals(View.VISIBLE, banner.adContainer.getVisibility());
        // The house ad's view must respond to taps.
        assertTrue(banner.bannerContainer.getChildAt(0).hasOnClickListeners());
    }

    @Test
    public void aPurchaseThatFailsVerificationLeavesProAndAdsOn() throws Exception {
        // The purchase is registered before start-up, so the restore at start-up sees it and must
        // reject it.
        BillingClientImpl.addTestPurchase("inapp", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-1\"}",
                "bm90IHNpZ25lZA==");
        MoPubBaseActivity activity = startWithStalePro();

        // The billing manager keeps no rejected purchase, so its list stays empty.
        assertTrue(activity.getBillingManager().purchases.isEmpty());
        assertProOff(activity);
        assertEquals(View.VISIBLE, activity.adsPresenter.adContainer.getVisibility());
    }

    @Test
    public void anInterstitialAsksEachNetworkAndShowsNothingWithoutFill() throws Exception {
        MoPubBaseActivity activity = startWithStalePro();
        InterstitialManager interstitials = activity.adsController;
        // The slots are copied so the checks below run over the same slots even if the manager's
        // list changes.
        List<InterstitialSlot> slots = new ArrayList<>(interstitials.slots);
        // Loading waits for daytime and a ringer that is on, unless forced.
        interstitials.forceLoad = true;
        // What the workout summary calls on a free version: load one, then show it on leaving.
        activity.reset();
        // The wait ends once slot 1 has failed or after about 5 seconds. The loop below then
        // requires every slot to have failed exactly once.
        for (int i = 0; i < 100 && slots.get(1).failCount == 0; i++) {
            Thread.sleep(50);
            MainScreen.settle();
        }
        activity.isReady();

        for (InterstitialSlot slot : slots) {
            assertEquals(slot.getName(), 1, slot.failCount);
        }
        assertNull(interstitials.currentSlot);
        // The "inters_a" key must not be written when no interstitial was shown.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("inters_a"));
    }

    private static void assertProOff(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // getBoolean defaults to true, so a missing key fails just as a stored true does.
        assertFalse(prefs.getBoolean("wlwdata_dw", true));
        assertFalse(prefs.getBoolean("wlwdata_di", true));
    }
}
