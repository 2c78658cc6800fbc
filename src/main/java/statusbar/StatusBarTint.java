/*
 * setColor darkens each RGB channel of the colour by alpha and makes the window draw its own
 * status bar background in the result.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

/**
 * Colours the window's status bar. alpha (0 to 255) is how much black is laid over the colour, so
 * 0 keeps the colour as given.
 */
public class StatusBarTint
{
	public static void setColor(Activity activity, int color, int alpha)
	{
		// The status bar colour can be set from API 21; older systems keep their own.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			return;

		// alpha 255 gives keep 0, a black bar; alpha 64 gives about 0.75, so a red of 200 becomes
		// 149 after the cast truncates. The colour's own alpha stays as given.
		float keep = 1 - alpha / 255f;
		int tinted = Color.argb(Color.alpha(color), (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
		// Translucent status must be off and system bar backgrounds on, or the colour set below is
		// not drawn.
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		activity.getWindow().setStatusBarColor(tinted);
	}
}
