package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar (Android 5.0 and later; earlier versions keep theirs).
 */
public class StatusBarTint
{
	/**
	 * The alpha (0 to 255) darkens the colour toward black; 0 keeps it as given.
	 */
	public static void setColor(Activity activity, int color, int alpha)
	{
		if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			return;
		float keep = 1 - alpha / 255f;
		int tinted = Color.argb(Color.alpha(color), (int) (Color.red(color) * keep + 0.5),
				(int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5));
		Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(tinted);
	}
}
