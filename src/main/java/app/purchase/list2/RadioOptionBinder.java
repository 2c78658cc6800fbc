/*
 * Binds a product that offers several variants, drawn as a radio group built from item.children
 * inside the row container. The first bind records the children as options and the item as
 * selected; checking a button moves selected to the matching option and shows its price. purchase
 * then acts on selected, not on the item of the clicked row. Owned variants are labelled and
 * disabled, and the ii flag chooses the button label.
 */
package app.purchase.list2;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.billing.iap.BillingManager;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;

import java.util.List;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;
import static android.util.TypedValue.COMPLEX_UNIT_SP;

public abstract class RadioOptionBinder extends ItemBinder {
    /**
     * selected and options persist across binds of this binder, so rebinding restores the earlier
     * choice.
     */
    public Purchase selected;
    public List<Purchase> options;
    public AppCompatRadioButton[] radioButtons;
    public boolean ii = false;

    public RadioOptionBinder(BillingManager presenter) {
        super(presenter);
    }

    @Override
    public void bind(Purchase item, final PurchaseViewHolder holder) {
        super.bind(item, holder);
        holder.container.removeAllViews();
        // Only the first bind adopts this item's children; later binds keep that options list even
        // if a different item is passed.
        if (selected == null) {
            options = item.children;
            selected = item;
        }
        RadioGroup radioGroup = new RadioGroup(presenter.activity);
        radioButtons = new AppCompatRadioButton[item.children.size()];
        for (int g = 0; g < item.children.size(); g++) {
            final Purchase d = (Purchase) item.children.get(g);

            radioButtons[g] = new AppCompatRadioButton(presenter.activity);
            radioButtons[g].setClickable(true);
            radioButtons[g].setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            int pad = (int) TypedValue.applyDimension(COMPLEX_UNIT_DIP, 48, presenter.activity.getResources().getDisplayMetrics());
            radioButtons[g].setMinHeight(pad);
            radioButtons[g].setTextSize(COMPLEX_UNIT_SP, 18);
            TypedValue outValue = new TypedValue();
            presenter.activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            radioButtons[g].setBackgroundResource(outValue.resourceId);

            // Owned variants show their price plus a lowercase status label and are disabled, so
            // they cannot be chosen.
            if (isOwned((d.productId))) {
                if ("subs".equals(item.itemType)) {
                    radioButtons[g].setText(formatPrice(d) + " (" + AppHelper.getString2(ResourceIds.em_uyx_xtlgprkluf, getBillingClient().context).toLowerCase() + ")");
                } else {
                    radioButtons[g].setText(formatPrice(d) + " (" + AppHelper.getString2(ResourceIds.em_uyx_xtzdbrvot, getBillingClient().context).toLowerCase() + ")");
                }

                radioButtons[g].setEnabled((false));
            } else {
                radioButtons[g].setText(formatPrice(d));
            }


            radioButtons[g].setTag(d.productId);
            // The button's tag is matched against options rather than item.children before
            // selected and the row price are updated.
            radioButtons[g].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        String productId = (String) buttonView.getTag();
                        for (int i = 0; i < options.size(); i++) {
                            if (options.get(i).productId.equals(productId)) {
                                selected = options.get(i);
                                holder.price.setText(options.get(i).price);
                                break;
                            }
                        }
                    }
                }
            });
            radioGroup.addView(radioButtons[g], g, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));

        }
        // First pass checks the button matching selected, skipping owned variants; subs records
        // whether any variant is owned, whatever the item type.
        boolean selectedmm = false;
        boolean subs = false;
        for (int z = 0; z < item.children.size(); z++) {
            Purchase gh = (Purchase) item.children.get(z);
            if (isOwned(gh.productId)) {
                subs = true;
                continue;
            }
            if (selected.productId.equals((gh.productId))) {
                radioButtons[z].setChecked(true);
                selectedmm = true;

            }
        }
        // E.g. if child A is owned and neither B nor C matches selected, B is checked, and its
        // listener makes B the selection.
        if (!selectedmm)
            for (int z = 0; z < item.children.size(); z++) {
                Purchase gh = (Purchase) item.children.get(z);
                if (isOwned(gh.productId))
                    continue;
                radioButtons[z].setChecked((true));
                break;

            }


        // Extra info goes in before the radio group, and only for "inapp" items whose info string
        // is non-empty.
        if (!TextUtils.isEmpty(AppHelper.getString2(ResourceIds.em_uyx_uziAfMwmxAhYasWyss, getBillingClient().context)) && "inapp".equals(item.itemType)) {
            TextView lblExtraProductInfo = new TextView(presenter.activity);
            lblExtraProductInfo.setTextSize(2, 16);
            lblExtraProductInfo.setText((AppHelper.getString2(ResourceIds.em_uyx_uziAfMwmxAhYasWyss, getBillingClient().context)));
            int padding = (int) TypedValue.applyDimension(1, 16, presenter.activity.getResources().getDisplayMetrics());
            lblExtraProductInfo.setPadding(0, padding, 0, 0);
            holder.container.addView(lblExtraProductInfo);
        }
        // With ii set, subscriptions show one label when a variant is owned and another otherwise,
        // while other types get the base label for inactive one-time items; without ii a single
        // label is used.
        if (ii) {
            if ("subs".equals(item.itemType)) {
                if (subs) {
                    holder.stateButton.setText(AppHelper.getString2(ResourceIds.em_uyx_hgkbteSerurrunbgtm, getBillingClient().context));
                } else
                    holder.stateButton.setText(AppHelper.getString2(ResourceIds.em_uyx_xtlgprklu, getBillingClient().context));
            } else {
                holder.stateButton.setText(AppHelper.getString2(ResourceIds.em_uyx_gti, getBillingClient().context));
            }
        } else {
            holder.stateButton.setText(AppHelper.getString2(ResourceIds.em_uyx_xtzdbrv, getBillingClient().context));
        }

        holder.container.addView(radioGroup);
        // Price stays hidden, overriding the base bind, though the checked-change listener still
        // writes to it.
        holder.price.setVisibility(View.GONE);

    }

    /**
     * Same choice as the base class, but the token lookup and the purchase flow use selected, so a
     * prior bind must have set it; the item argument is not used.
     */
    @Override
    public void purchase(Purchase item) {
        if (upgradeEnabled && isActive()) {
            presenter.consumePurchase(presenter.getTokenBySku(selected.productId));
        } else {
            presenter.skuChanged = false;
            presenter.retryCount = 0;
            presenter.launchPurchaseFlow(selected.productId, null, selected.itemType);
        }
    }
}
