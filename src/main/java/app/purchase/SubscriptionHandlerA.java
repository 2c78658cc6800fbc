/*
 * Subscription handler whose getSubsKeyA key PurchaseStateHandler maps to wlwdata_du. isActive
 * reads a different preference, named through AppHelper.getString2, and returns false when that
 * preference is absent.
 */
package app.purchase;

import android.content.Context;
import android.preference.PreferenceManager;

import app.billing.iap.BillingManager;
import app.helper.AppHelper;
import app.keys.KeyIds;

public class SubscriptionHandlerA extends BaseSubscriptionHandler {

	public SubscriptionHandlerA(BillingManager presenter) {
		super(presenter);
	}

	public static String getSubsKeyA(Context c) {
		return AppHelper.getString2(KeyIds.uzu_nzm_3wcatjc, c);
	}

	@Override
	public String getType() {
		return "subs";
	}

	@Override
	public boolean isActive() {
		return PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean(AppHelper.getString2(KeyIds.jl_wcg_IrPfbVgbikdn3Mwlygc, presenter.activity), false);
	}
}
