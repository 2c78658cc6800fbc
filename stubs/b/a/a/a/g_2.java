// Stand-in for Play Billing 1.2's ConsumeResponseListener, shortened (not served).
package b.a.a.a;

public interface g_2 {
    void a(int responseCode, String purchaseToken);
}
