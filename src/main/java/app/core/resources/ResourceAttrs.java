package app.core.resources;

import com.drabedex.home.workouts.R;

/**
 * Attribute ids the code reads through this class, set from the generated R.
 */
public final class ResourceAttrs {
    public static final int selectableItemBackground = R.attr.selectableItemBackground;
}
