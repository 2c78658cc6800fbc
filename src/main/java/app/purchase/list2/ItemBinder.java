/*
 * Base class for per-product row behaviour. bind fills a PurchaseViewHolder's description, price
 * and button label from a Purchase, and purchase either consumes or starts a sale through the
 * shared BillingManager. Subclasses supply the type and a DefaultSkuProvider whose context is used
 * for every localised string lookup. isActive and isOwned return false here, so a row counts as
 * active only when a subclass overrides them.
 */
package app.purchase.list2;

import android.text.TextUtils;
import android.view.View;

import app.billing.iap.BillingManager;
import app.helper.AppHelper;
import app.purchase.DefaultSkuProvider;
import app.res.ids2.ResourceIds;

public abstract class ItemBinder {
    public boolean upgradeEnabled;
    public final BillingManager presenter;

    public abstract String getType();

    public ItemBinder(BillingManager presenter) {
        this.presenter = presenter;
        // getBillingClient runs here, before any subclass constructor body, so an override must
        // not depend on subclass fields; its result is discarded.
        getBillingClient();
    }

    public abstract DefaultSkuProvider getBillingClient();

    public void bind(final Purchase purchase, final PurchaseViewHolder holder) {
        // The three-character "cx:" prefix is stripped and the view is hidden if nothing but
        // whitespace remains, e.g. "cx:  " hides it; unprefixed descriptions leave visibility as
        // it was.
        if(purchase.description.startsWith("cx:")) {
            holder.description.setText(purchase.description.substring(3));
            if(TextUtils.isEmpty(purchase.description.substring(3))) {
                holder.description.setVisibility(View.GONE);
            } else {
                if(TextUtils.isEmpty(purchase.description.substring(3).trim()))
                    holder.description.setVisibility(View.GONE);
                else
                    holder.description.setVisibility(View.VISIBLE);
            }
        } else {
            holder.description.setText((purchase.description));
        }

        holder.price.setText(formatPrice(purchase));
        if (isActive()) {
            holder.price.setVisibility(View.GONE);
        } else {
            holder.price.setVisibility(View.VISIBLE);
        }
        // Re-enabled on every bind because holders are reused, then disabled below for active rows
        // when upgradeEnabled is false.
        holder.stateButton.setEnabled((true));
        // Four labels, picked by "subs" versus any other type and by active state.
        if ("subs".equals(purchase.itemType)) {
            if (isActive()) {
                holder.stateButton.setText((AppHelper.getString2(ResourceIds.em_uyx_xtlgprkluf,getBillingClient().context)));
            } else {
                holder.stateButton.setText((AppHelper.getString2(ResourceIds.em_uyx_xtlgprklu,getBillingClient().context)));
            }
        } else {
            if (isActive()) {
                holder.stateButton.setText((AppHelper.getString2(ResourceIds.em_uyx_tvx,getBillingClient().context)));
            } else {
                holder.stateButton.setText((AppHelper.getString2(ResourceIds.em_uyx_gti,getBillingClient().context)));
            }
        }
        if (isActive()) {

            if (!upgradeEnabled) {
                holder.stateButton.setEnabled(false);
            }
        }

    }

    public boolean isActive() {
        return false;
    }

    public boolean isOwned(String productId) {
        return false;
    }

    /**
     * When upgrading an active item, the token found for its product id is consumed; otherwise the
     * presenter's skuChanged and retryCount are reset before the purchase flow starts for the
     * product id and type.
     */
    public void purchase(Purchase item) {
        if (upgradeEnabled && isActive()) {
            presenter.consumePurchase(presenter.getTokenBySku(item.productId));
        } else {
            presenter.skuChanged = false;
            presenter.retryCount = 0;
            presenter.launchPurchaseFlow(item.productId, null, item.itemType);
        }
    }


    /**
     * Only "subs" items get a period suffix, matched case-insensitively: price "4.99" with "p3m"
     * gives "4.99/" plus the three-month label. "P1Y" yields the price followed by "/" alone and
     * discards the getDefaultKey result; other periods and other item types return the raw price.
     */
    public String formatPrice(Purchase item) {
        if ("subs".equals(item.itemType)) {
            if ("P1M".equalsIgnoreCase(item.subscriptionPeriod)) {
                return item.price + "/" + AppHelper.getString2(ResourceIds.em_uyx_u1w,getBillingClient().context);
            } else if ("P3M".equalsIgnoreCase(item.subscriptionPeriod)) {
                return item.price + "/" + AppHelper.getString2(ResourceIds.em_uyx_u3w,getBillingClient().context);
            } else if ("P6M".equalsIgnoreCase(item.subscriptionPeriod)) {
                return item.price + "/" + AppHelper.getString2(ResourceIds.em_uyx_u6w,getBillingClient().context);
            } else if ("P1Y".equalsIgnoreCase(item.subscriptionPeriod)) {
                getBillingClient().getDefaultKey();
                return item.price + "/";
            } else return item.price;
        } else {
            return item.price;

        }
    }

}
