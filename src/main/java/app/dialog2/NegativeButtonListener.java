/*
 * Negative button click: records BUTTON_NEGATIVE, dismisses the controller's dialog and then
 * reports the result through onDismiss.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.View;

public class NegativeButtonListener implements View.OnClickListener
{
  public final DialogController controller;

  public NegativeButtonListener(DialogController controller)
  {
    this.controller = controller;
  }

  @Override
  public void onClick(View v)
  {
    controller.result = DialogInterface.BUTTON_NEGATIVE;
    // A failing dismiss is only printed, so the result is still delivered.
    try
    {
      controller.dialog.dismiss();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    controller.onDismiss(controller.dialog);
  }
}
