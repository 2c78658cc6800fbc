/*
 * Long-press callback for a list item with its view, position and id.
 */
package app.ui.drag;

import android.view.View;

public interface ViewLongClickListener {
  void onItemLongPress(View view, int position, long id);
}
