/*
 * Drives drag-to-reorder and swipe-to-remove for a RecyclerView, editing the exercise list held by
 * the adapter it is given. Moves swap two entries, and swipes remove one; each change is followed
 * by the matching adapter notification. During a swipe the row fades with distance, and clearView
 * restores full opacity. Holders implementing DragStateListener hear when a gesture starts and
 * ends.
 */
package app.ui.drag.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.reorder.ExerciseListAdapter;

import java.util.Collections;

public class TouchCallback extends ItemTouchHelper.Callback
{
  /**
   * Must be an ExerciseListAdapter at runtime, because onMove and onSwiped cast it; any other
   * DragMarker fails on the first move or swipe.
   */
  public final DragMarker listener;

  public TouchCallback(DragMarker listener)
  {
    this.listener = listener;
  }

  @Override
  public boolean isLongPressDragEnabled()
  {
    return true;
  }

  @Override
  public boolean isItemViewSwipeEnabled()
  {
    return true;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder)
  {
    // Grids allow dragging in all four directions and no swiping; any other layout manager allows
    // vertical drags and swipes toward start or end.
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
    {
      int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
      int swipeFlags = 0;
      return makeMovementFlags(dragFlags, swipeFlags);
    }
    else
    {
      int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
      int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
      return makeMovementFlags(dragFlags, swipeFlags);
    }
  }

  @Override
  public boolean onMove(RecyclerView recyclerView,
                        RecyclerView.ViewHolder source,
                        RecyclerView.ViewHolder target)
  {
    // Returning false refuses the move, so a row only swaps places with rows of its own view type.
    if (source.getItemViewType() != target.getItemViewType())
    {
      return false;
    }
    int fromPosition = source.getAdapterPosition();
    int toPosition = target.getAdapterPosition();
    // the listener is the exercise list adapter
    ExerciseListAdapter adapter = (ExerciseListAdapter) listener;
    Collections.swap(adapter.exercises, fromPosition, toPosition);
    adapter.notifyItemMoved(fromPosition, toPosition);
    return true;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
  {
    int position = viewHolder.getAdapterPosition();
    ExerciseListAdapter adapter = (ExerciseListAdapter) listener;
    // The entry leaves the backing list before notifyItemRemoved, so list and adapter agree and
    // later rows shift up by one.
    adapter.exercises.remove(position);
    adapter.notifyItemRemoved(position);
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
  {
    // Any non-idle state, drag or swipe, counts as the start of a gesture.
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
        && viewHolder instanceof DragStateListener)
    {
      ((DragStateListener) viewHolder).onSelectDrag();
    }
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
  {
    super.clearView(recyclerView, viewHolder);
    // Opacity is reset because onChildDraw lowers it during a swipe, and a reused row would
    // otherwise stay faded.
    viewHolder.itemView.setAlpha(1.0f);
    if (viewHolder instanceof DragStateListener)
    {
      ((DragStateListener) viewHolder).onClearDrag();
    }
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder,
                          float dX, float dY, int actionState,
                          boolean isCurrentlyActive)
  {
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
    {
      // Opacity falls linearly with distance: on a 400-pixel row, dX of -100 gives 1 - 100/400 =
      // 0.75, and a full-width swipe reaches 0.
      float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
      viewHolder.itemView.setAlpha(alpha);
      viewHolder.itemView.setTranslationX(dX);
    }
    else
    {
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                        isCurrentlyActive);
    }
  }
}
