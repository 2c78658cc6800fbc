/*
 * Lists purchasable products, choosing which SKU handlers to offer from flags in the default
 * shared preferences. createProductMap returns the handlers keyed by SKU. onCreate sets the title,
 * clears the subtitle, logs the screen name and installs a DefaultSkuProvider as accountState.
 * Unless the tablet layout is used, the list is wrapped in an elevated ToolbarHelper, and the
 * screen only counts as ready when the navigation index equals 24, matching this fragment's
 * FragmentId.
 */
package app.about;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.billing.iap.BillingManager;
import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.purchase.DefaultSkuProvider;
import app.purchase.InAppAltHandler;
import app.purchase.InAppOptionHandler;
import app.purchase.InAppPurchaseHandler;
import app.purchase.SubscriptionHandlerA;
import app.purchase.SubscriptionHandlerB;
import app.purchase.list.ProductListFragment;
import app.purchase.list2.ItemBinder;
import app.res.ids2.Strings2;
import app.ui.navigation.NavigationState;

import com.drabedex.home.workouts.application.WlwApplication;

import java.util.LinkedHashMap;
import java.util.Map;

@FragmentId(24)
public class WorkoutDataFragment extends ProductListFragment
{
    /**
     * When true, the fragment skips the toolbar wrapper and the navigation-index check in
     * isScreenReady.
     */
    public boolean useTabletLayout;

    /**
     * The flags are tested in order and the first match wins. If both wlwdata_du and wlwdata_dx
     * are true, only the SubscriptionHandlerA entry is added. If wlwdata_di and wlwdata_dy are
     * both true, the else branch adds the option handler. LinkedHashMap keeps insertion order, so
     * the alternate in-app entry comes before the regular one, and equal keys would let the second
     * put replace the first.
     */
    @Override
    public Map<String, ItemBinder> createProductMap(BillingManager manager)
    {
        Map<String, ItemBinder> skuMap = new LinkedHashMap<String, ItemBinder>();

        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("wlwdata_du", false))
        {
            final String sku = SubscriptionHandlerA.getSubsKeyA(getContext());
            skuMap.put(sku, new SubscriptionHandlerA(manager));
        }
        else if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("wlwdata_dx", false))
        {
            final String sku = SubscriptionHandlerB.getSubsKeyB(getContext());
            skuMap.put(sku, new SubscriptionHandlerB(manager));
        }
        else if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("wlwdata_di", false) && !PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("wlwdata_dy", false))
        {
            final String sku1 = InAppAltHandler.getInAppAltKey(getActivity());
            skuMap.put(sku1, new InAppAltHandler(manager));
            final String sku2 = InAppPurchaseHandler.getInAppKey(getContext());
            skuMap.put(sku2, new InAppPurchaseHandler(manager));
        }
        else
        {
            final String sku = InAppOptionHandler.getInAppOptionKey(getActivity());
            skuMap.put(sku, new InAppOptionHandler(manager));
        }

        return skuMap;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(AppHelper.getString2(Strings2.em_zydglzdwbn_GuvPra, getActivity()));
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null)
        {
            actionBar.setSubtitle(null);
        }

        WlwApplication.instance.localizer.analyticsTracker.logFragmentName(AppHelper.getString2(Strings2.ppvueirnnxTnb_quvPraEve, getActivity()));
        // accountState is assigned after super.onCreate, using the application context so the
        // provider does not hold on to the activity.
        accountState = new DefaultSkuProvider(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        if (useTabletLayout)
            return super.onCreateView(inflater, container, savedInstanceState);

        ToolbarHelper root = new ToolbarHelper(this, inflater, container);
        root.setElevated(true);
        final View tmp = super.onCreateView(inflater, root.getCoordinatorLayout(), savedInstanceState);
        root.addView(tmp);
        return root.getRootView();
    }

    @Override
    public boolean isScreenReady()
    {
        if (useTabletLayout)
            return super.isScreenReady();
        return super.isScreenReady() && NavigationState.currentIndex == 24;
    }
}
