/*
 * Handles the back key for a DialogController. It reports BUTTON_NEGATIVE, or false, to the
 * listener chosen in the same order as onDismiss, then dismisses the dialog and consumes the key.
 * Other keys pass through.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialog.DialogResultHandler;

public class DialogKeyListener implements DialogInterface.OnKeyListener
{
  public final DialogController controller;

  public DialogKeyListener(DialogController controller)
  {
    this.controller = controller;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      if(controller.useResultCallback && controller.resultListener != null)
      {
        ((DialogResultHandler) controller.resultListener).onDialogResult(DialogInterface.BUTTON_NEGATIVE);
      }
      else if(controller.booleanResultListener != null)
      {
        controller.booleanResultListener.onResult(false);
      }
      else if(controller.resultListener != null)
      {
        ((DialogResultHandler) controller.resultListener).onDialogResult(DialogInterface.BUTTON_NEGATIVE);
      }
      // dismiss also invokes the controller's onDismiss, which is registered as the dismiss
      // listener.
      controller.dialog.dismiss();
      return true;
    }
    return false;
  }
}
