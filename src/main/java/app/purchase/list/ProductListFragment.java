/*
 * Shows purchasable products fetched through BillingManager, with a wait view while loading and an
 * error text on failure. onActivityCreated creates the billing manager with this fragment as
 * listener, and its onConnected callback calls loadProducts. loadProducts builds a fresh adapter
 * from the subclass's createProductMap and queries subscription SKUs first, then in-app SKUs
 * through InappFallbackTask, both appending to one shared list. Each result adds a header row plus
 * the matching products in map key order. Billing events reach a layout-dependent delegate before
 * the list is redrawn, and a connectivity receiver reloads when the network returns.
 */
package app.purchase.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.WorkoutDataFragment;
import app.billing.iap.BillingManager;
import app.helper.AppHelper;
import app.prefs.EndpointBuilder;
import app.purchase.DefaultSkuProvider;
import app.purchase.PurchaseListHandler;
import app.purchase.PurchaseStateHandler;
import app.purchase.list2.ItemBinder;
import app.purchase.list2.Purchase;
import app.purchase.list2.PurchaseAdapter;
import app.purchase.res.DimenRes;
import app.purchase.res.IdRes;
import app.purchase.res.LayoutRes;
import app.res.ids2.ResourceIds;
import app.security.CommonUtils;
import crypto.aes.AesDecryptor;

import b.a.a.a.h;
import b.a.a.a.j;
import b.a.a.a.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ProductListFragment extends Fragment implements BillingManager.PurchaseListener {
    /**
     * Supplies the context used to look up the section header strings in queryProducts.
     */
    public DefaultSkuProvider accountState;
    /**
     * Replaced with a new instance on every loadProducts call; the RecyclerView is given an
     * adapter only while it has none.
     */
    public ProductAdapter adapter;
    public BillingManager billing;
    public RecyclerView list;
    public TextView errorView = null;
    public View waitView = null;
    /**
     * Receives every billing callback before the fragment refreshes its list; it is chosen in
     * onCreate by layout.
     */
    public BillingManager.PurchaseListener purchaseDelegate = null;
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reload the products once the connection is back
            if (ProductListFragment.this.isScreenReady() && CommonUtils.isNetworkConnected(context)) {
                // Hides the error text before reloading, so a later success shows only the list; 8
                // is View.GONE.
                ProductListFragment.this.errorView.setVisibility(8);
                ProductListFragment.this.loadProducts();
            }
        }
    };

    /**
     * Static entry point that lets InappFallbackTask start a query on the fragment.
     */
    public static void queryProductsOn(ProductListFragment fragment, List items, List skus, String skuType, Runnable onDone) {
        fragment.queryProducts(items, skus, skuType, onDone);
    }

    /**
     * Acts only while the screen is ready; it swaps the wait view for the error view and picks a
     * message by response code.
     */
    public void showError(int responseCode) {
        String message;
        if (!isScreenReady()) {
            return;
        }
        this.waitView.setVisibility(8);
        this.errorView.setVisibility(0);
        AesDecryptor aesDecryptor = new AesDecryptor("troedrianlejlugi") {
            // A message that doesn't decode is shown as it is given, as StringLocalizer keeps it.
            @Override
            public String decrypt(String encryptedText) {
                try {
                    return super.decrypt(encryptedText);
                } catch (IllegalArgumentException e) {
                    return encryptedText;
                }
            }
        };
        // Codes 0 and 3 each have their own message; code 6 shows a network message when offline,
        // and code 6 while online shares one generic message with every other code.
        if (responseCode != 0) {
            if (responseCode == 3) {
                message = aesDecryptor.decrypt("7hVzCXDIk11EkOiUvGsjrIHtZ/KOlAiUScSv+EDGYZDfLgWIF/hlh/cPesD1LWQ4pczdWdH6QaFCLzhmu8+1dIkjxbb/cWleuWmGU7IqG9M=");
            } else if (responseCode != 6) {
                message = aesDecryptor.decrypt("7hVzCXDIk11EkOiUvGsjrIB3r4BE0IvLg+h6qSBttHN4XuVdGBwj+SyccLr760NX");
            } else if (!CommonUtils.isNetworkConnected(getActivity())) {
                message = aesDecryptor.decrypt("PYNF41YP0RyqTQFGYPKU/DIAuMZl2nMxJHuJ2LlJ89l42BtJJSxlUMxtUShH/uve");
            } else {
                message = aesDecryptor.decrypt("7hVzCXDIk11EkOiUvGsjrIB3r4BE0IvLg+h6qSBttHN4XuVdGBwj+SyccLr760NX");
            }
        } else {
            message = aesDecryptor.decrypt("q0eA0QkmElSGRiXtAohhVIHELiu3h9uWF32HHdv0VI86KKhbRIFZnoIH5jEGBh6f");
        }
        this.errorView.setText(message);
    }

    /**
     * Subclasses return the products to show; the keys select which query results appear and their
     * iteration order sets the row order. It is called once in loadProducts and again in each
     * query result.
     */
    public abstract Map<String, ItemBinder> createProductMap(BillingManager billingManager);

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = getActivity();
        Fragment fragment = (WorkoutDataFragment) this;
        // The billing endpoint is built from the activity, and this fragment is passed as
        // listener, so setup results arrive in onConnected or onSetupError.
        String endpoint = new EndpointBuilder().buildEndpoint(fragment.getActivity());
        this.billing = new BillingManager(activity, endpoint, this);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        WorkoutDataFragment workoutFragment = (WorkoutDataFragment) this;
        // Tablet layouts forward billing events to PurchaseListHandler, others to
        // PurchaseStateHandler; since onCreate precedes onActivityCreated, the delegate is in
        // place before the billing manager exists.
        this.purchaseDelegate = workoutFragment.useTabletLayout ? new PurchaseListHandler(workoutFragment.getActivity()) : new PurchaseStateHandler(workoutFragment.getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Listens for connectivity broadcasts so the receiver can reload once the network returns.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (isScreenReady()) {
            try {
                // A registration failure is only logged; the fragment still works, just without
                // automatic reloads.
                getActivity().registerReceiver(this.connectivityReceiver, intentFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // showLoading, showError and queryProducts use these views without null checks, and
        // onCreateView runs before onActivityCreated creates the billing manager.
        View inflate = layoutInflater.inflate(LayoutRes.df_ffisbnnb_gasdw, viewGroup, false);
        this.errorView = (TextView) inflate.findViewById(IdRes.error_textview);
        this.list = (RecyclerView) inflate.findViewById(IdRes.list);
        this.waitView = inflate.findViewById(IdRes.screen_wait);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastReceiver broadcastReceiver = this.connectivityReceiver;
        if (broadcastReceiver != null) {
            try {
                // Unregistering a receiver that was never registered throws
                // IllegalArgumentException, which happens when onCreate skipped registration; the
                // catch covers that case.
                getActivity().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BillingManager billingManager = this.billing;
        if (billingManager != null) {
            billingManager.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BillingManager billingManager = this.billing;
        // Purchases are refreshed on each resume, but only when the last billing response was 0,
        // so a failed setup does not trigger a query.
        if (billingManager == null || billingManager.lastResponseCode != 0) {
            return;
        }
        billingManager.queryPurchases();
    }

    public final void loadProducts() {
        showLoading(true);
        System.currentTimeMillis();
        if (getActivity() != null && !getActivity().isFinishing()) {
            // One list shared by the subscription query and the in-app query that follows it, so
            // both sections end up in a single adapter.
            final ArrayList<Purchase> items = new ArrayList<>();
            this.adapter = new ProductAdapter();
            ProductAdapter productAdapter = this.adapter;
            BillingManager billingManager = this.billing;
            // The registry read below belongs to this PurchaseAdapter, which is built around the
            // subclass's product map.
            PurchaseAdapter purchaseAdapter = new PurchaseAdapter(productAdapter, createProductMap(billingManager), billingManager);
            this.adapter.loader = purchaseAdapter;
            List<String> subsSkus = purchaseAdapter.registry.getSkus("subs");
            if (subsSkus.size() > 0) {
                // In-app products are queried after the subscriptions
                queryProducts(items, subsSkus, "subs", new InappFallbackTask(this, purchaseAdapter, items));
                // Returning here leaves the in-app query to InappFallbackTask, which runs from the
                // subscription callback.
                return;
            }
            List<String> inappSkus = purchaseAdapter.registry.getSkus("inapp");
            if (inappSkus.size() > 0) {
                queryProducts(items, inappSkus, "inapp", null);
            } else {
                // With no SKUs of either type, the message for code 0 is shown and the wait view
                // is hidden.
                showError(0);
                showLoading(false);
            }
        }
    }

    /**
     * Guards every UI update: it is false once the fragment is detached, its activity is finishing
     * or destroyed, or the fragment is being removed.
     */
    public boolean isScreenReady() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && !isRemoving();
    }

    public final void showLoading(boolean loading) {
        // Shows either the list or the wait view, never both; 8 is View.GONE and 0 is
        // View.VISIBLE.
        this.list.setVisibility(loading ? 8 : 0);
        this.waitView.setVisibility(loading ? 0 : 8);
    }

    /**
     * Asks billing for the details of the given SKUs and builds rows in the callback. onDone runs
     * after the rows are handled, whatever the result, but neither the query nor onDone happens if
     * the screen is not ready.
     */
    public final void queryProducts(final List<Purchase> items, List<String> skus, final String skuType, final Runnable onDone) {
        if (!isScreenReady()) {
            return;
        }
        this.billing.querySkuDetails(skuType, skus, new k() {
            @Override
            public void a(int responseCode, List<j> skuDetailsList) {
                String header;
                if (!ProductListFragment.this.isScreenReady()) {
                    return;
                }
                // A failed query shows the error but still falls through to onDone, so the in-app
                // query still follows a failed subscription query.
                if (responseCode != 0) {
                    ProductListFragment.this.showError(responseCode);
                } else if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    if (skuType == "inapp") {
                        header = AppHelper.getString2(ResourceIds.em_uyx_tmoTvmgPqabezra, ProductListFragment.this.accountState.context);
                    } else {
                        header = AppHelper.getString2(ResourceIds.em_uyx_xtlgprkzjkdne, ProductListFragment.this.accountState.context);
                    }
                    // Each section starts with a header row built from the text alone, ahead of
                    // its products.
                    items.add(new Purchase(header));
                    LinkedHashMap<String, Purchase> products = new LinkedHashMap<>();
                    LinkedHashMap<String, Purchase> pendingGroups = new LinkedHashMap<>();
                    for (j details : skuDetailsList) {
                        // Only details whose b() is non-zero and whose a() and d() both start with
                        // "cx:" become rows; the others are skipped.
                        if (details.b() != 0 && details.d().startsWith("cx:") && details.a().startsWith("cx:")) {
                            // Grouped SKUs collect under one parent keyed by group. The group's
                            // managed SKU becomes the parent in products, and other members become
                            // its children. Members that arrive before their managed SKU wait in
                            // pendingGroups.
                            if (ProductListFragment.this.isInSkuGroup(details.c())) {
                                if (ProductListFragment.this.isManagedSku(details.c())) {
                                    if (pendingGroups.containsKey(details.c())) {
                                        pendingGroups.get(details.c()).update(details);
                                        Purchase group = pendingGroups.get(details.c());
                                        Purchase child = new Purchase(details, 2, skuType);
                                        group.children.add(child);
                                        // Children are re-sorted after each insert, so they stay
                                        // in Purchase's natural order.
                                        Collections.sort(group.children);
                                        products.put(details.c(), pendingGroups.get(details.c()));
                                        // Once the managed SKU arrives, the waiting group moves
                                        // into products and leaves pendingGroups.
                                        pendingGroups.remove(details.c());
                                    } else {
                                        products.put(details.c(), new Purchase(details, 2, skuType));
                                        Purchase group = products.get(details.c());
                                        Purchase child = new Purchase(details, 2, skuType);
                                        group.children.add(child);
                                        Collections.sort(group.children);
                                    }
                                } else {
                                    String groupOf = ProductListFragment.this.groupOf(details.c());
                                    if (products.containsKey(groupOf)) {
                                        Purchase group = products.get(groupOf);
                                        Purchase child = new Purchase(details, 1, skuType);
                                        group.children.add(child);
                                        Collections.sort(group.children);
                                    } else if (pendingGroups.containsKey(groupOf)) {
                                        Purchase group = pendingGroups.get(groupOf);
                                        Purchase child = new Purchase(details, 1, skuType);
                                        group.children.add(child);
                                        Collections.sort(group.children);
                                    } else {
                                        Purchase purchase = new Purchase(details, 2, skuType);
                                        Purchase child = new Purchase(purchase);
                                        purchase.children.add(child);
                                        Collections.sort(purchase.children);
                                        // The group stays pending until its managed SKU arrives; a
                                        // group whose managed SKU never arrives is never shown.
                                        pendingGroups.put(groupOf, purchase);
                                    }
                                }
                            } else {
                                // An ungrouped detail becomes one row keyed by c(); a later detail
                                // with the same c() overwrites it.
                                products.put(details.c(), new Purchase(details, 1, skuType));
                            }
                        }
                    }
                    ProductListFragment fragment = ProductListFragment.this;
                    // Rows are appended in createProductMap key order, not in the order billing
                    // returned them, and keys without a result are skipped. Example: keys A, B, C
                    // with results for C and A give rows A then C.
                    for (String productKey : fragment.createProductMap(fragment.billing).keySet()) {
                        Purchase product = products.get(productKey);
                        if (product != null) {
                            items.add(product);
                        }
                    }
                    if (items.size() == 0) {
                        if (ProductListFragment.this.isScreenReady()) {
                            ProductListFragment productListFragment = ProductListFragment.this;
                            productListFragment.showError(productListFragment.billing.lastResponseCode);
                        }
                    } else {
                        // The adapter, spacing decoration and layout manager are attached only
                        // while the list has no adapter, so repeated results do not stack
                        // decorations.
                        if (ProductListFragment.this.list.getAdapter() == null) {
                            ProductListFragment productListFragment2 = ProductListFragment.this;
                            productListFragment2.list.setAdapter(productListFragment2.adapter);
                            Resources resources = ProductListFragment.this.getContext().getResources();
                            RecyclerView recyclerView = ProductListFragment.this.list;
                            ProductAdapter productAdapter = ProductListFragment.this.adapter;
                            // Header and row gaps come from dimension resources and are cast down
                            // to whole pixels.
                            recyclerView.addItemDecoration(new ProductSpacingDecoration(productAdapter, (int) resources.getDimension(DimenRes.header_gap), (int) resources.getDimension(DimenRes.row_gap)));
                            ProductListFragment productListFragment3 = ProductListFragment.this;
                            productListFragment3.list.setLayoutManager(new LinearLayoutManager(productListFragment3.getContext()));
                        }
                        ProductAdapter productAdapter2 = ProductListFragment.this.adapter;
                        // Both query callbacks assign the same shared list, so the second
                        // assignment redraws with both sections.
                        productAdapter2.items = items;
                        productAdapter2.notifyDataSetChanged();
                        ProductListFragment.this.showLoading(false);
                    }
                }
                Runnable runnable = onDone;
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Reports whether sku is listed as a member of any group in the table; an empty or null sku
     * gives false.
     */
    public final boolean isInSkuGroup(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        // No group table is filled in, so this map is always empty
        Map<String, String[]> groups = new LinkedHashMap<>();
        if (groups.isEmpty()) {
            return false;
        }
        for (String[] members : groups.values()) {
            for (String member : members) {
                if (sku.equals(member)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the key of the first group that lists sku as a member, or an empty string when sku
     * is empty or belongs to no group.
     */
    public final String groupOf(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return "";
        }
        // No group table is filled in, so this map is always empty
        Map<String, String[]> groups = new LinkedHashMap<>();
        if (groups.isEmpty()) {
            return "";
        }
        for (String groupKey : groups.keySet()) {
            for (String member : groups.get(groupKey)) {
                if (sku.equals(member)) {
                    return groupKey;
                }
            }
        }
        return "";
    }

    /**
     * True only when sku is itself a group key, which queryProducts treats as the managed SKU that
     * becomes the parent row.
     */
    public final boolean isManagedSku(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return false;
        }
        // No group table is filled in, so this map is always empty
        Map<String, String[]> groups = new LinkedHashMap<>();
        if (groups.isEmpty()) {
            return false;
        }
        return groups.containsKey(sku);
    }

    @Override
    public void onConnected() {
        // Products load only once the views exist, because loadProducts uses the list and the wait
        // view.
        if (isScreenReady() && this.list != null) {
            loadProducts();
        }
    }

    @Override
    public void onSetupError(int responseCode) {
        if (isScreenReady()) {
            // The delegate sees the setup error before the message is shown.
            this.purchaseDelegate.onSetupError(responseCode);
            showError(responseCode);
        }
    }

    @Override
    public void onConsumed(String token, int responseCode) {
        if (isScreenReady()) {
            // The delegate handles the event first; the list is then redrawn from its current
            // rows, with no new query.
            this.purchaseDelegate.onConsumed(token, responseCode);
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPurchasesReceived(List<h> purchases) {
        if (isScreenReady()) {
            // As with consumption, the delegate handles the purchases first and the existing rows
            // are redrawn without querying billing again.
            this.purchaseDelegate.onPurchasesReceived(purchases);
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
