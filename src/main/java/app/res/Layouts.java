/*
 * Three preference dialog layout ids: a list dialog, a number picker dialog and a single-choice
 * list item.
 */
package app.res;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class Layouts {
    public static final int preference_dialog_list = R.layout.preference_dialog_list;
    public static final int preference_dialog_numberpicker = R.layout.preference_dialog_numberpicker;
    /**
     * LayoutResources in app.lib.preference copies this same id.
     */
    public static final int preference_simple_list_item_single_choice_material = R.layout.preference_simple_list_item_single_choice_material;
}
