/*
 * One-time product handler for the main in-app key. PurchaseStateHandler.onSetupError checks its
 * isActive preference, and PurchaseListHandler checks it together with the InAppOptionHandler flag
 * before finishing.
 */
package app.purchase;

import android.content.Context;
import android.preference.PreferenceManager;

import app.billing.iap.BillingManager;
import app.helper.AppHelper;
import app.keys.KeyIds;
import app.purchase.list2.Purchase;
import app.purchase.list2.PurchaseViewHolder;
import crypto.aes.AesDecryptor;

public class InAppPurchaseHandler extends BaseProductHandler {

	public InAppPurchaseHandler(BillingManager presenter) {
		super(presenter);
	}

	/**
	 * The key is decrypted from a string resource on every call, so each comparison in the
	 * purchase loops repeats the decryption.
	 */
	public static String getInAppKey(Context context)
	{
		return new AesDecryptor("xlakoetlapoatrlu").decrypt(AppHelper.getString2(KeyIds.uzu_bqqfavsAdu_l2, context));
	}

	@Override
	public boolean isActive() {
		return PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean(AppHelper.getString2(KeyIds.jl_wcg_IrArfFtouVtregwl, presenter.activity), false);
	}

	@Override
	public void bind(Purchase purchase, PurchaseViewHolder holder) {
		super.bind(purchase, holder);
	}

	@Override
	public String getType() {
		return "inapp";
	}

}
