// Stand-in for Play Billing 1.2's SkuDetails, shortened (not served): product details as JSON.
package b.a.a.a;

import org.json.JSONObject;

public class j {
    public final JSONObject b_4;

    public j(JSONObject details) {
        this.b_4 = details;
    }

    /** Description. */
    public String a() {
        return b_4.optString("description");
    }

    /** Price in micros. */
    public long b() {
        return b_4.optLong("price_amount_micros");
    }

    /** Product id. */
    public String c() {
        return b_4.optString("productId");
    }

    /** Title. */
    public String d() {
        return b_4.optString("title");
    }
}
