/*
 * Row holder that looks up the title, price, description, button and container views and wires the
 * button click to the purchase action. The listener must be a PurchaseAdapter whose host is a
 * ProductAdapter, because the click handler casts both to reach the item at this position and the
 * binder registered for its product id.
 */
package app.purchase.list2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.purchase.list.ProductAdapter;
import app.purchase.res.IdRes;

public final class PurchaseViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public Button stateButton;
    public LinearLayout container;
    public TextView description;
    public TextView price;

    public PurchaseViewHolder(View itemView, ItemActionListener listener) {
        super(itemView);
        title = itemView.findViewById(IdRes.title);
        price = itemView.findViewById(IdRes.price);
        description = itemView.findViewById(IdRes.description);
        stateButton = itemView.findViewById(IdRes.state_button);
        container = itemView.findViewById(IdRes.cagknas);
        TextView moreInfo = itemView.findViewById(IdRes.moreInfo);
        // Layouts without a state button get no click handling.
        if (stateButton != null) {
            stateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While the row is detached or being changed this is RecyclerView.NO_POSITION,
                    // and that value is passed on to getItem.
                    int position = PurchaseViewHolder.this.getAdapterPosition();
                    PurchaseAdapter adapter = (PurchaseAdapter) listener;
                    Purchase item = ((ProductAdapter) adapter.host).getItem(position);
                    if (item != null) {
                        adapter.registry.binders.get(item.productId).purchase(item);
                    }
                }
            });
        }
    }

    public interface ItemActionListener {
    }
}
