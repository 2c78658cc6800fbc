// Stand-in for Play Billing 1.2's BillingFlowParams, shortened (not served).
package b.a.a.a;

public class f_2 {
    /** Product id. */
    public String a;
    /** "inapp" or "subs". */
    public String b;
    /** Product details, or null. */
    public j c;
    /** The subscription this purchase replaces, or null. */
    public String d;
    /** Account id, or null. */
    public String e;
    /** VR purchase flow. */
    public boolean f;
    /** Proration mode of a replacement. */
    public int g;

    public f_2() {
    }

    /** True for the VR purchase flow. */
    public boolean a() {
        return f;
    }
}
