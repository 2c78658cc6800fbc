/*
 * Callback that receives true when the positive button closed a dialog.
 */
package app.dialog2;

public interface BooleanResultListener
{
  void onResult(boolean ok);
}
