/*
 * Extends the flag update so that the purchase screen closes once the main or option in-app
 * product appears among owned purchases. This happens only if neither of those handlers' isActive
 * preferences was already true.
 */
package app.purchase;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import app.helper.AppHelper;
import app.keys.KeyIds;

import java.util.List;

public class PurchaseListHandler extends PurchaseStateHandler {

	public PurchaseListHandler(FragmentActivity activity)
	{
		super(activity);
	}

	@Override
	public void onPurchasesReceived(List<b.a.a.a.h> list)
	{
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// Read before the superclass call, so it reflects the state from before this list is
		// applied.
		boolean isPurchasing = sharedPrefs.getBoolean(AppHelper.getString2(KeyIds.jl_wcg_IrArfFtouVtregwl, activity), false) || PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(AppHelper.getString2(KeyIds.jl_wcg_IrShnnfkbqcePpwVjqcwbn, activity), false);

		if (isPurchasing)
			super.onPurchasesReceived(list);
		else {
			super.onPurchasesReceived(list);
			boolean shouldBack = false;
			for (b.a.a.a.h purchase : list) {
				if(InAppPurchaseHandler.getInAppKey(activity).equals(purchase.d()) || InAppOptionHandler.getInAppOptionKey(activity).equals(purchase.d()))
					shouldBack = true;
			}

			// setResult must come before finish for code 1 to reach the calling activity.
			if(shouldBack) {
				activity.setResult(1);
				activity.finish();
			}
		}
	}
}
