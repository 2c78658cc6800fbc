/*
 * Neutral text button click: records BUTTON_NEUTRAL, dismisses the controller's dialog and then
 * reports the result through onDismiss.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.View;

public class NeutralButtonListener implements View.OnClickListener
{
  public final DialogController controller;

  public NeutralButtonListener(DialogController controller)
  {
    this.controller = controller;
  }

  @Override
  public void onClick(View v)
  {
    controller.result = DialogInterface.BUTTON_NEUTRAL;
    try
    {
      controller.dialog.dismiss();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    // Reports at once; the later dismiss callback finds dismissHandled set and does nothing.
    controller.onDismiss(controller.dialog);
  }
}
