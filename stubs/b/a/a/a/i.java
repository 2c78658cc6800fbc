// Stand-in for Play Billing 1.2's PurchasesUpdatedListener, shortened (not served).
package b.a.a.a;

import java.util.List;

public interface i {
    void a(int responseCode, List<h> purchases);
}
