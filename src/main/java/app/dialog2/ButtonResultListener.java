/*
 * Adapts DialogResultHandler by forwarding each dialog result unchanged to onButtonResult, which
 * subclasses implement.
 */
package app.dialog2;

import app.dialog.DialogResultHandler;

/**
 * A DialogResultHandler under the name BaseDialogFragment uses: the button goes to
 * onButtonResult.
 */
public abstract class ButtonResultListener implements DialogResultHandler
{
  @Override
  public void onDialogResult(int result)
  {
    onButtonResult(result);
  }

  public abstract void onButtonResult(int button);
}
