/*
 * Base for the three subscription handlers, shown as radio options. Ownership comes from
 * preference flags that PurchaseStateHandler writes: wlwdata_du for the SubscriptionHandlerA key,
 * wlwdata_dx for the SubscriptionHandlerB key and wlwdata_cj for the key from
 * WorkoutHelper.getLocalizedString. purchase reads those flags to choose between a fresh purchase
 * and passing the owned key as the second argument of launchPurchaseFlow.
 */
package app.purchase;

import android.preference.PreferenceManager;

import app.ads.WorkoutHelper;
import app.billing.iap.BillingManager;
import app.purchase.list2.Purchase;
import app.purchase.list2.RadioOptionBinder;

public abstract class BaseSubscriptionHandler extends RadioOptionBinder
{

	public BaseSubscriptionHandler(BillingManager presenter) {
		super(presenter);
		this.ii = true;
	}

	@Override
	public DefaultSkuProvider getBillingClient() {
		return new DefaultSkuProvider(presenter.activity);
	}

	// An owned plan is replaced by the selected one instead of buying it anew
	@Override
	public void purchase(Purchase purchase)
	{
		// Each branch checks the other two plans in a fixed order, and only the first owned one is
		// passed on. For example, selecting the SubscriptionHandlerA key while wlwdata_dx is true
		// launches the flow with the SubscriptionHandlerB key, even if wlwdata_cj is also true. A
		// selection that matches none of the three keys does nothing.
		if (SubscriptionHandlerA.getSubsKeyA(presenter.activity).equals(selected.productId))
		{
			if (PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean("wlwdata_dx", false))
				presenter.launchPurchaseFlow(selected.productId, SubscriptionHandlerB.getSubsKeyB(presenter.activity), selected.itemType);
			else if (PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean("wlwdata_cj", false))
				presenter.launchPurchaseFlow(selected.productId, WorkoutHelper.getLocalizedString(presenter.activity), selected.itemType);
			else
				super.purchase(purchase);
		} else if (SubscriptionHandlerB.getSubsKeyB(presenter.activity).equals(selected.productId))
		{
			if (PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean("wlwdata_du", false))
				presenter.launchPurchaseFlow(selected.productId, SubscriptionHandlerA.getSubsKeyA(presenter.activity), selected.itemType);
			else if (PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean("wlwdata_cj", false))
				presenter.launchPurchaseFlow(selected.productId, WorkoutHelper.getLocalizedString(presenter.activity), selected.itemType);
			else
				super.purchase(purchase);
		} else if (WorkoutHelper.getLocalizedString(presenter.activity).equals(selected.productId))
		{
			if (PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean("wlwdata_du", false))
				presenter.launchPurchaseFlow(selected.productId, SubscriptionHandlerA.getSubsKeyA(presenter.activity), selected.itemType);
			else if (PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean("wlwdata_dx", false))
				presenter.launchPurchaseFlow(selected.productId, SubscriptionHandlerB.getSubsKeyB(presenter.activity), selected.itemType);
			else
				super.purchase(purchase);
		}
	}

	/**
	 * Maps a key to its flag, so any other key, including null, yields false.
	 */
	@Override
	public boolean isOwned(String key)
	{
		if (SubscriptionHandlerA.getSubsKeyA(presenter.activity).equals(key))
			return PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean("wlwdata_du", false);
		else if (SubscriptionHandlerB.getSubsKeyB(presenter.activity).equals(key))
			return PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean("wlwdata_dx", false);
		else if (WorkoutHelper.getLocalizedString(presenter.activity).equals(key))
			return PreferenceManager.getDefaultSharedPreferences(presenter.activity).getBoolean("wlwdata_cj", false);
		else
			return false;
	}
}
