/*
 * Adds vertical spacing around product rows: rows whose quantity is 0 get headerGap above, the
 * last row gets headerGap below, and every other row gets rowGap below.
 */
package app.purchase.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.purchase.list2.AdapterHost;

public class ProductSpacingDecoration extends RecyclerView.ItemDecoration {
    public final AdapterHost rows;
    public final int headerGap;
    public final int rowGap;

    public ProductSpacingDecoration(AdapterHost adapterHost, int headerGap, int rowGap) {
        this.rows = adapterHost;
        this.headerGap = headerGap;
        this.rowGap = rowGap;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // The cast requires the host to be a ProductAdapter; the item is looked up by the view's
        // adapter position.
        if (((ProductAdapter) this.rows).getItem(childAdapterPosition).quantity == 0) {
            rect.top = this.headerGap;
        }
        // Example with three rows, headerGap 24 and rowGap 8: positions 0 and 1 get 8 below, and
        // position 2 gets 24.
        if (childAdapterPosition == recyclerView.getAdapter().getItemCount() - 1) {
            rect.bottom = this.headerGap;
        } else {
            rect.bottom = this.rowGap;
        }
    }
}
