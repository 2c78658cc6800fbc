/*
 * Five preference layout ids, for a toggle control, a timer dialog, a language selector row and
 * two list item rows, each passed to a layout inflater.
 */
package app.lib.preference;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class LayoutResources {
    public static final int preference_control_toggle = R.layout.preference_control_toggle;
    public static final int preference_dialog_timer = R.layout.preference_dialog_timer;
    public static final int preference_row_language_selector = R.layout.preference_row_language_selector;
    /**
     * app.res.Layouts copies this same R id as well.
     */
    public static final int preference_simple_list_item_single_choice_material = R.layout.preference_simple_list_item_single_choice_material;
    public static final int preference_simple_list_item_twolines = R.layout.preference_simple_list_item_twolines;
}
