/*
 * Callback that is handed the custom view before the dialog attaches it.
 */
package app.dialog2;

import android.view.View;

public interface CustomViewListener
{
  void onCustomViewCreated(View v);
}
