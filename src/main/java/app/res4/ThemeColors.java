/*
 * Resolves one color attribute, resid, against the application's declared theme, which is read
 * through PackageManager. If that lookup fails, themeResource stays 0 and 0 is what gets passed
 * on.
 */
package app.res4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;

public class ThemeColors {

   static {
      try {
         // This load runs once, when ThemeColors is first initialized. A missing class is only
         // printed, and initialization continues.
         Class.forName("com.android.internal.R$styleable");
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      }
   }

   public static int getThemeColor(Context context, int resid) {
      int themeResource = 0;
      try {
         PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
         themeResource = pi.applicationInfo.theme;
      } catch (Exception e) {
         e.printStackTrace();
      }
      TypedArray attributes = context.getTheme().obtainStyledAttributes(themeResource, new int[]{resid});
      // If the attribute has no color, 0xffffff is returned; read as an ARGB color int, its alpha
      // byte is zero.
      int color = attributes.getColor(0, 0xffffff);
      return color;
   }
}
