/*
 * Holds three R.layout ids under their resource names as static final ints, with no methods or
 * state.
 */
package app.resources;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class LayoutRes {
    public static final int cx_activity_language_selector = R.layout.cx_activity_language_selector;
    public static final int cx_app_translate = R.layout.cx_app_translate;
    public static final int cx_app_translate_item = R.layout.cx_app_translate_item;
}
