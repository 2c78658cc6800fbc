/*
 * Holds one app-wide wake lock in a static field; releasing it also clears the field, so later
 * calls do nothing.
 */
package app.power;

import android.os.PowerManager;

public class WakeLockHolder
{
	public static void releaseWakeLock()
	{
		if (wakeLock != null)
		{
			try
			{
				wakeLock.release();
			}
			catch (Exception e)
			{

			}
			// The field is cleared even when release throws, so the next call does nothing.
			wakeLock = null;
		}
	}

	/**
	 * Forces the device to stay awake.
	 */
	public static PowerManager.WakeLock wakeLock;
}
