/*
 * Re-exports the two picker keyboard layout ids, a regular one and a small one, from the generated
 * R.
 */
package app.base.dialog2;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class Layouts {
    public static final int cx_picker_keyboard = R.layout.cx_picker_keyboard;
    public static final int cx_picker_keyboard_small = R.layout.cx_picker_keyboard_small;
}
