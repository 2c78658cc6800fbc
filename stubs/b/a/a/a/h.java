// Stand-in for Play Billing 1.2's Purchase, shortened (not served): a purchase read from its signed
// JSON.
package b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class h {
    private final String json;
    private final String signature;
    private final JSONObject parsed;

    public h(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.parsed = new JSONObject(json);
    }

    /** The signed purchase JSON. */
    public String a() {
        return json;
    }

    /** The purchase token. */
    public String b() {
        // Reads only purchaseToken; Play Billing's Purchase tries a token key first.
        return parsed.optString("purchaseToken");
    }

    /** The signature of a(). */
    public String c() {
        return signature;
    }

    /** The product id. */
    public String d() {
        return parsed.optString("productId");
    }

    /** PurchasesResult: the response code b and the purchases a. */
    public static class a_2 {
        public List<h> a;
        public int b;

        public a_2(int responseCode, List<h> purchases) {
            this.b = responseCode;
            this.a = purchases;
        }
    }
}
