package app.common.ui.base.resources;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class ResourceIds {
    public static final int fragment_container = R.id.fragment_container;
}
