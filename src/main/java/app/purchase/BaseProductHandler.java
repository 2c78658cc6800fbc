/*
 * Base for one-time products: each getBillingClient call builds a new DefaultSkuProvider over the
 * BillingManager's activity.
 */
package app.purchase;

import app.billing.iap.BillingManager;
import app.purchase.list2.ItemBinder;

public abstract class BaseProductHandler extends ItemBinder {

	public BaseProductHandler(BillingManager presenter) {
		super(presenter);
	}

	@Override
	public DefaultSkuProvider getBillingClient() {
		return new DefaultSkuProvider(presenter.activity);
	}
}
