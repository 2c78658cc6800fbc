/*
 * Holds the Context handed in by the handlers' getBillingClient methods.
 */
package app.purchase;

import android.content.Context;

public class DefaultSkuProvider {

	public Context context;

	public DefaultSkuProvider(Context context) {
		this.context = context;
	}

	public String getDefaultKey() {
		return "";
	}
}
