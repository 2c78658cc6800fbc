/*
 * Resolves a theme attribute to the resource id it refers to, falling back to a given default.
 */
package app.resources5;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.HashMap;
import java.util.Map;

public class StyleableResolver {

    private static Map<Integer, String> styleMap =
            new HashMap<Integer, String>();

    private static Map<Integer, String> cache =
            new HashMap<Integer, String>();

    // Loads the internal styleable class when this resolver is first used
    static {
        // Runs when the class is first used; a missing internal class is printed and ignored.
        try {
            Class.forName("com.android.internal.R$styleable");
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static int getResourceId(Context context, int attr, int defResId) {
        // Reads attr from the context's current theme; defResId comes back when the theme does not
        // set it to a resource.
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        int resId = ta.getResourceId(0, defResId);
        return resId;
    }
}
