/*
 * One-time product handler for the option key. When getInAppOptionKey's key is owned,
 * PurchaseStateHandler sets wlwdata_dy, wlwdata_dw and wlwdata_di, and PurchaseListHandler
 * finishes the activity. The preference read by isActive also decides whether that finish happens.
 */
package app.purchase;

import android.content.Context;
import android.preference.PreferenceManager;

import app.billing.iap.BillingManager;
import app.helper.AppHelper;
import app.keys.KeyIds;

public class InAppOptionHandler extends BaseProductHandler {

	public InAppOptionHandler(BillingManager presenter) {
		super(presenter);
	}

	@Override
	public boolean isActive() {
		return PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean(AppHelper.getString2(KeyIds.jl_wcg_IrShnnfkbqcePpwVjqcwbn, presenter.activity), false);
	}

	public static String getInAppOptionKey(Context context) {
		return AppHelper.getString2(KeyIds.uzu_nzm_rdoadcvept, context);
	}

	@Override
	public DefaultSkuProvider getBillingClient() {
		return new DefaultSkuProvider(presenter.activity);
	}

	@Override
	public String getType() {
		return "inapp";
	}

}
