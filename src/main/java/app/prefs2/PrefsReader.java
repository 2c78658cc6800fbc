/*
 * Reads one long value from a private shared-preferences file, returning 0 when the key is absent.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsReader{
  public static long readStoredLong(Context context){
    SharedPreferences pref = context.getSharedPreferences("abcd_2", Context.MODE_PRIVATE);

    return pref.getLong("abcdef_1", 0L);
  }
}
