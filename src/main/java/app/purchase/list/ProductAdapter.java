/*
 * RecyclerView adapter over a list of Purchase rows that hands view creation and binding to its
 * PurchaseAdapter loader, using each row's quantity as the view type.
 */
package app.purchase.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.purchase.list2.AdapterHost;
import app.purchase.list2.Purchase;
import app.purchase.list2.PurchaseAdapter;
import app.purchase.list2.PurchaseViewHolder;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter implements AdapterHost {
    public PurchaseAdapter loader;
    /**
     * Stays null until a query result is assigned; while it is null the adapter reports no rows,
     * view type 0, and getItem returns null.
     */
    public List<Purchase> items;

    public Purchase getItem(int position) {
        List<Purchase> list = this.items;
        if (list == null) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        List<Purchase> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        List<Purchase> list = this.items;
        if (list == null) {
            return 0;
        }
        // RecyclerView passes this value back to onCreateViewHolder, which forwards it to the
        // loader, so a row's quantity picks the kind of holder it gets.
        return list.get(position).quantity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast requires the loader's createViewHolder to return PurchaseViewHolder instances;
        // any other holder type throws ClassCastException here.
        PurchaseViewHolder purchaseViewHolder = (PurchaseViewHolder) viewHolder;
        this.loader.bindItem(getItem(position), purchaseViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.loader.createViewHolder(viewGroup, viewType);
    }
}
