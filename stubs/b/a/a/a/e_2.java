// Stand-in for Play Billing 1.2's BillingClientStateListener, shortened (not served).
package b.a.a.a;

public interface e_2 {
    void a(int billingResponseCode);
}
