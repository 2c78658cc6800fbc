/*
 * Five layout ids: two fragment layouts, one promo app row, and the two layouts selrelin_app and
 * selrelin_apps_group, each passed to a layout inflater.
 */
package app.promo;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class LayoutIds {
    public static final int fragment_forum = R.layout.fragment_forum;
    public static final int fragment_more_drabedex = R.layout.fragment_more_drabedex;
    public static final int row_promo_apps = R.layout.row_promo_apps;
    public static final int selrelin_app = R.layout.selrelin_app;
    public static final int selrelin_apps_group = R.layout.selrelin_apps_group;
}
