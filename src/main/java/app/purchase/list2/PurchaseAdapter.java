/*
 * Creates and fills purchase rows. createViewHolder inflates one of three layouts by view type.
 * bindItem sets a cleaned title, then hands the row to the ItemBinder registered for its product
 * id. The host is kept so that click handlers in PurchaseViewHolder can fetch items by position.
 */
package app.purchase.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.billing.iap.BillingManager;
import app.purchase.res.LayoutRes;

import java.util.Map;

public class PurchaseAdapter implements PurchaseViewHolder.ItemActionListener {
    public final HandlerRegistry registry;
    public final AdapterHost host;

    public PurchaseAdapter(AdapterHost host, Map<String, ItemBinder> binders, BillingManager presenter) {
        this.host = host;
        registry = new HandlerRegistry(binders);
    }

    public final PurchaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        PurchaseViewHolder viewHolder = null;

        // View types 0 and 2 each have their own layout, and any other value falls back to a
        // third.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.afk_gsa_jfasw_hafva, parent, false);
            viewHolder = new PurchaseViewHolder(view, this);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.afk_gsa_cgsdgsdg, parent, false);

            viewHolder = new PurchaseViewHolder(view, this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.afk_gsa_jfasw, parent, false);
            viewHolder = new PurchaseViewHolder(view, this);
        }


        return viewHolder;
    }


    public void bindItem(Purchase item, PurchaseViewHolder holder) {
        if (item != null) {
            String title = item.title;
            // E.g. "cx:Pro Pack (Full)" becomes "Pro Pack " because the prefix is dropped, then
            // everything from the first "(" is cut and the trailing space is kept.
            if(title.startsWith("cx:")) {
                title = title.substring(3);
            }
            if (title.contains("(") && title.contains(")")) {
                title = title.substring(0, title.indexOf("("));
            }
            holder.title.setText((title));
            // Rows with quantity 0 get only their title; for any other row a binder must be
            // registered under productId.
            if (item.quantity != 0) {
                registry.binders.get(item.productId).bind(item, holder);
            }

        }
    }
}
