package app.billing.iap;

/*
 * Provides a billing manager
 */
public interface BillingProvider {

    /**
     * Returns the billing manager this provider shares.
     */
    BillingManager getBillingManager();
}
