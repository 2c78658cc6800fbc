/*
 * Callback contract for a timer: a tick that carries a time in milliseconds, a reset, and
 * completion.
 */
package app.ui.soundselector;

public interface TimerCallbacks
{
  void onTick(long timeMilis);

  void onReset();

  void onFinished();
}
