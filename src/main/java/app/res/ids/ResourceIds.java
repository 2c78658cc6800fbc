package app.res.ids;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class ResourceIds {
    public static final int drabedex_custom_dialog_material = R.layout.drabedex_custom_dialog_material;
}
