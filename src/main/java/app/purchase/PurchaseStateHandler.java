/*
 * Receives billing callbacks and mirrors owned purchases into boolean default-preference flags
 * named wlwdata_*, which the handlers' isOwned and purchase methods read. Each purchase list
 * rebuilds all the flags from scratch, while a successful consumption clears only the flag of the
 * consumed key. If the activity is a Playable, it is stopped when a matching purchase is owned,
 * and started otherwise or after a setup error.
 */
package app.purchase;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.about.WorkoutDataFragment;
import app.ads.WorkoutHelper;
import app.billing.iap.BillingManager;
import app.billing.iap.BillingProvider;
import app.helper.AppHelper;
import app.keys.KeyIds;
import app.lifecycle.Playable;

import com.drabedex.home.workouts.application.WlwApplication;

import java.util.List;

public class PurchaseStateHandler implements BillingManager.PurchaseListener {

	public FragmentActivity activity;

	public PurchaseStateHandler(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConnected() {

	}

	@Override
	public void onSetupError(int responseCode) {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
		boolean isPurchasing = sharedPrefs.getBoolean(AppHelper.getString2(KeyIds.jl_wcg_IrArfFtouVtregwl, activity), false);
		// A setup error starts the Playable unless the preference read by
		// InAppPurchaseHandler.isActive is already true.
		if(!isPurchasing) {
			if (activity instanceof Playable)
				((Playable) activity).start();
		}
	}

	@Override
	public void onPurchasesReceived(List<b.a.a.a.h> list) {
		// Clearing first makes the list the full truth, so a purchase missing from it loses its
		// flags. For example, an empty list leaves all seven flags false and starts the Playable.
		// One entry matching the SubscriptionHandlerA key sets dw, du and di and stops it.
		setFlag(false, "wlwdata_dw");

		setFlag(false, "wlwdata_cj");
		setFlag(false, "wlwdata_du");
		setFlag(false, "wlwdata_dx");
		setFlag(false, "wlwdata_di");
		setFlag(false, "wlwdata_dy");
		setFlag(false, "wlwdata_dz");

		boolean addFlag = false;
		// Each entry is matched against the keys by its d() value, and an unmatched entry changes
		// nothing.
		for (b.a.a.a.h purchase : list) {
			if (WorkoutHelper.getLocalizedString(activity).equals(purchase.d()))
			{
				setFlag(true, "wlwdata_dw");

				setFlag(true, "wlwdata_cj");

				setFlag(true, "wlwdata_di");

				addFlag = true;
			}
			else if (SubscriptionHandlerA.getSubsKeyA(activity).equals(purchase.d()))
			{
				setFlag(true, "wlwdata_dw");

				setFlag(true, "wlwdata_du");

				setFlag(true, "wlwdata_di");
				addFlag = true;
			}
			else if (SubscriptionHandlerB.getSubsKeyB(activity).equals(purchase.d()))
			{
				setFlag(true, "wlwdata_dw");

				setFlag(true, "wlwdata_dx");

				setFlag(true, "wlwdata_di");
				addFlag = true;
			}
			else if (InAppPurchaseHandler.getInAppKey(activity).equals(purchase.d()))
			{
				setFlag(true, "wlwdata_di");

				addFlag = true;
			}
			else if (InAppOptionHandler.getInAppOptionKey(activity).equals(purchase.d()))
			{
				setFlag(true, "wlwdata_dy");

				setFlag(true, "wlwdata_dw");

				setFlag(true, "wlwdata_di");
				addFlag = true;
			}
			else if (InAppAltHandler.getInAppAltKey(activity).equals(purchase.d()))
			{
				setFlag(true, "wlwdata_dz");
				setFlag(true, "wlwdata_dw");
			}

		}
		if (addFlag){
			if (activity instanceof Playable)
				((Playable) activity).stop();
		} else {
			if (activity instanceof Playable)
				((Playable) activity).start();
		}

	}

	@Override
	public void onConsumed(String purchaseToken, int responseCode)
	{
		// Only a zero response code clears a flag. The billing manager comes from the current
		// WorkoutDataFragment when one is shown; otherwise the activity must implement
		// BillingProvider. Flags that several keys share, such as wlwdata_dw and wlwdata_di, stay
		// set until the next purchase list.
		if(responseCode == 0) {
			String key = (WlwApplication.instance.localizer.config.findCurrentFragment(activity) instanceof WorkoutDataFragment
					? ((WorkoutDataFragment) WlwApplication.instance.localizer.config.findCurrentFragment(activity)).billing
					: ((BillingProvider) activity).getBillingManager()).getSkuByToken(purchaseToken);

			if(!TextUtils.isEmpty(key)) {
				if(WorkoutHelper.getLocalizedString(activity).equals(key)) {
					setFlag(false, "wlwdata_cj");
				}
				else if (SubscriptionHandlerA.getSubsKeyA(activity).equals(key)){
					setFlag(false, "wlwdata_du");
				}
				else if (SubscriptionHandlerB.getSubsKeyB(activity).equals(key)){
					setFlag(false, "wlwdata_dx");
				}
				else if (InAppPurchaseHandler.getInAppKey(activity).equals(key))
				{
					setFlag(false, "wlwdata_di");
				}
				else if(InAppOptionHandler.getInAppOptionKey(activity).equals(key))
				{
					setFlag(false, "wlwdata_dy");
				}
				else if(InAppAltHandler.getInAppAltKey(activity).equals(key))
				{
					setFlag(false, "wlwdata_dz");
				}
			}

		}
	}

	public final void setFlag(boolean value, String key) {
		// commit blocks until the value is written, so the flag is persisted by the time setFlag
		// returns.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(key, value).commit();
	}
}
