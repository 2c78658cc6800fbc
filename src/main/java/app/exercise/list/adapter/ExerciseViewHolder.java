/*
 * Holds one exercise row's title, subtitle and thumbnail views, and forwards a tap on the row to
 * the shared listener.
 */
package app.exercise.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids2.ViewIds;
import app.ui.drag.ViewLongClickListener;

public class ExerciseViewHolder extends RecyclerView.ViewHolder {
  public TextView titleView;
  public TextView subtitleView;
  public ImageView thumbView;
  public ViewLongClickListener clickListener;

  public ExerciseViewHolder(View itemView, ViewLongClickListener clickListener) {
    super(itemView);
    this.clickListener = clickListener;
    titleView = (TextView) itemView.findViewById(ViewIds.tdwEvmphhcs_tzdNcbe);
    subtitleView = (TextView) itemView.findViewById(ViewIds.tdwEvmphhcs_tzdDguagjbNflo);
    thumbView = (ImageView) itemView.findViewById(ViewIds.tdwEvmphhcs_ioqEztrogacIlkur);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the row view, its current adapter position and its stable item id, which the
        // adapter takes from the exercise's database id.
        ExerciseViewHolder.this.clickListener.onItemLongPress(itemView, getAdapterPosition(), getItemId());
      }
    });
  }

}
