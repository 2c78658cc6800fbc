/*
 * Routes a plain click on an exercise row to the holder's long-press listener, passing the row
 * view, adapter position and item id.
 */
package app.ui.reorder;

import android.view.View;

public class ExerciseClickListener implements View.OnClickListener{

  public final ExerciseViewHolder holder;

  public ExerciseClickListener(ExerciseViewHolder holder){
    this.holder = holder;
  }
  @Override
  public void onClick(View v) {
    if(holder.clickListener != null){
      holder.clickListener.onItemLongPress(holder.itemView, holder.getAdapterPosition(), holder.getItemId());
    }
  }
}
