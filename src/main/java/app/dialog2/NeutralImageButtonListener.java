/*
 * Neutral image button click: records BUTTON_NEUTRAL like the neutral text button, dismisses the
 * dialog and then reports through onDismiss.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.View;

public class NeutralImageButtonListener implements View.OnClickListener
{
  public final DialogController controller;

  public NeutralImageButtonListener(DialogController controller)
  {
    this.controller = controller;
  }

  @Override
  public void onClick(View v)
  {
    controller.result = DialogInterface.BUTTON_NEUTRAL;
    // Exceptions from dismiss are printed, so the report below still runs.
    try
    {
      controller.dialog.dismiss();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    controller.onDismiss(controller.dialog);
  }
}
