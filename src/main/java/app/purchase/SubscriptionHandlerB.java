/*
 * Subscription handler whose getSubsKeyB key PurchaseStateHandler maps to wlwdata_dx. isActive
 * reads a different preference, named through AppHelper.getString2, and returns false when that
 * preference is absent.
 */
package app.purchase;

import android.content.Context;
import android.preference.PreferenceManager;

import app.billing.iap.BillingManager;
import app.helper.AppHelper;
import app.keys.KeyIds;

public class SubscriptionHandlerB extends BaseSubscriptionHandler {

	public SubscriptionHandlerB(BillingManager presenter) {
		super(presenter);
	}

	public static String getSubsKeyB(Context c) {
		return AppHelper.getString2(KeyIds.uzu_nzm_6wcatjc ,c);
	}

	@Override
	public String getType() {
		return "subs";
	}

	@Override
	public boolean isActive() {
		return PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean(AppHelper.getString2(KeyIds.jl_wcg_IrPfbVgbikdn6Mwlygc, presenter.activity), false);
	}
}
