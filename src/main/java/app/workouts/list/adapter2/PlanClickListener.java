/*
 * Forwards a row tap to the holder's ViewLongClickListener as onItemLongPress, with the row view,
 * adapter position and stable id; does nothing without a listener.
 */
package app.workouts.list.adapter2;

import android.view.View;

public class PlanClickListener implements View.OnClickListener {
    public final PlanViewHolder fragment;

    public PlanClickListener(PlanViewHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.itemClickListener != null)
            fragment.itemClickListener.onItemLongPress(fragment.itemView, fragment.getAdapterPosition(), fragment.getItemId());
    }
}
