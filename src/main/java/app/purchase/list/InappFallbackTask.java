/*
 * Runs as the completion step of the subscription query started in loadProducts: it reads the
 * in-app SKUs from the same registry and, when there are any, queries them into the same item
 * list, so their rows follow the subscription rows.
 */
package app.purchase.list;

import app.purchase.list2.PurchaseAdapter;

import java.util.List;

public class InappFallbackTask implements Runnable {
    public final ProductListFragment fragment;
    public final PurchaseAdapter purchaseAdapter;
    public final List items;

    public InappFallbackTask(ProductListFragment productListFragment, PurchaseAdapter purchaseAdapter, List items) {
        this.fragment = productListFragment;
        this.purchaseAdapter = purchaseAdapter;
        this.items = items;
    }

    @Override
    public void run() {
        List<String> skus = this.purchaseAdapter.registry.getSkus("inapp");
        if (skus.size() > 0) {
            ProductListFragment.queryProductsOn(this.fragment, this.items, skus, "inapp", null);
        }
    }
}
