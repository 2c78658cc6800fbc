// Stand-in for Play Billing 1.2's SKU details query, shortened (not served): lists the details a
// test registered with BillingClientImpl.addTestSkuDetails for each SKU id it is given; an id that
// nothing registered gets nothing.
package b.a.a.a;

import com.android.billingclient.api.BillingClientImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class c_2 implements Runnable {
    private final BillingClientImpl client;
    private final List<String> skus;
    private final k listener;

    public c_2(BillingClientImpl client, String skuType, List<String> skus, k listener) {
        this.client = client;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!client.b()) {
            listener.a(-1, null);
            return;
        }
        List<j> details = new ArrayList<>();
        try {
            for (String sku : skus) {
                // Details come only from what addTestSkuDetails registered, unlike Play Billing,
                // which asks the Play Store.
                String registered = BillingClientImpl.skuDetailsOf(sku);
                if (registered != null) {
                    details.add(new j(new JSONObject(registered)));
                }
            }
        } catch (JSONException e) {
            listener.a(6, null);
            return;
        }
        listener.a(0, details);
    }
}
