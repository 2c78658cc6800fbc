// Stand-in for Play Billing 1.2's SkuDetailsResponseListener, shortened (not served).
package b.a.a.a;

import java.util.List;

public interface k {
    void a(int responseCode, List<j> skuDetailsList);
}
