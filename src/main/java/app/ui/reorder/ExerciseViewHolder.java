/*
 * Holds one ExerciseRowView for the exercise list, keeps the click listener that the adapter sets
 * on each bind, and passes drag select and clear callbacks to the row view.
 */
package app.ui.reorder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.drag.ViewLongClickListener;
import app.ui.drag.touch.DragStateListener;
import app.workout.view.exercise.ExerciseRowView;

public  class ExerciseViewHolder
  extends RecyclerView.ViewHolder
  implements DragStateListener {

  public ExerciseRowView itemView;
  public ViewLongClickListener clickListener;

  public ExerciseViewHolder(ExerciseRowView itemView) {
    super(itemView);
    this.itemView = itemView;
  }

  @Override
  public void onClearDrag() {
    itemView.onClearDrag();
  }

  @Override
  public void onSelectDrag() {
    itemView.onSelectDrag();
  }
}
