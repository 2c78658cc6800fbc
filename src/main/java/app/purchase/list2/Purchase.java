/*
 * Mutable product record for one list row, built from a j instance (price and subscriptionPeriod
 * read through optString on its b_4 object) or copied from another Purchase. children holds
 * variant Purchases that RadioOptionBinder turns into radio options.
 */
package app.purchase.list2;

import androidx.annotation.NonNull;

import b.a.a.a.j;

import java.util.ArrayList;
import java.util.List;

public class Purchase implements Comparable {
    public int quantity;
    public String productId;
    public String itemType;
    public String title;
    public String price;
    public String subscriptionPeriod;
    public String description;
    public long priceAmount;
    public List children;

    /**
     * Title-only rows leave productId, itemType and children null with quantity 0, so
     * PurchaseAdapter sets their title and skips the binder.
     */
    public Purchase(String n) {
        title = n;
        this.quantity = 0;
    }


    public Purchase(j details, int quantity2, String itemType2) {
        productId = details.c();
        title = details.d();
        price = details.b_4.optString("price");
        description = details.a();
        priceAmount = details.b();
        subscriptionPeriod = details.b_4.optString("subscriptionPeriod");
        quantity = quantity2;
        itemType = itemType2;
        children = new ArrayList();
    }

    /**
     * Refreshes the product details but keeps quantity, itemType and children.
     */
    public void update(j details) {
        productId = details.c();
        title = details.d();
        price = details.b_4.optString("price");
        description = details.a();
        priceAmount = details.b();
        subscriptionPeriod = details.b_4.optString("subscriptionPeriod");
    }

    /**
     * The copy starts with a new empty children list instead of the source's variants.
     */
    public Purchase(Purchase product) {
        productId = product.productId;
        title = product.title;
        price = product.price;
        description = product.description;
        priceAmount = product.priceAmount;
        subscriptionPeriod = product.subscriptionPeriod;
        this.quantity = product.quantity;
        this.itemType = product.itemType;
        children = new ArrayList();
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Orders by priceAmount ascending and never returns 0: two equal amounts each compare as
        // -1.
        return (priceAmount > ((Purchase) o).getPriceAmount() ? 1 : -1);
    }

    public long getPriceAmount() {
        return priceAmount;
    }
}
