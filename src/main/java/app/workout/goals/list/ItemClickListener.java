/*
 * Forwards a goal card click to the holder's current listener as onItemLongPress, with the card
 * view, adapter position and item id; it does nothing when that listener is null.
 */
package app.workout.goals.list;

import android.view.View;

public class ItemClickListener implements View.OnClickListener
{
   public ItemClickListener(GoalViewHolder goalViewHolder)
   {
      this.holder = goalViewHolder;
   }


   @Override
   public void onClick(View v)
   {
      if (holder.clickListener != null)
         holder.clickListener.onItemLongPress(holder.itemView, holder.getAdapterPosition(), holder.getItemId());
   }


   public final GoalViewHolder holder;
}
