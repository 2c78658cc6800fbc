// Stand-in for Play Billing 1.2's BillingClient as the app writes it in shortened form (not served).
package b.a.a.a;

public abstract class b_2 {
    /** isReady */
    public abstract boolean b();

    /** endConnection */
    public abstract void a();

    /** queryPurchases for "inapp" or "subs" */
    public abstract h.a_2 a(String skuType);
}
