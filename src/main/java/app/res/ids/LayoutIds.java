/*
 * Three battery settings layout ids: a list, a list item and a divider item; ViewIds in this
 * package holds ids named for their views.
 */
package app.res.ids;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class LayoutIds {
    public static final int drabedex_battery_settings_list = R.layout.drabedex_battery_settings_list;
    public static final int drabedex_battery_settings_list_item = R.layout.drabedex_battery_settings_list_item;
    public static final int drabedex_battery_settings_list_item_divider = R.layout.drabedex_battery_settings_list_item_divider;
}
