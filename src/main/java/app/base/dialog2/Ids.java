/*
 * Re-exports the picker's divider view ids and its number-keyboard key ids from the generated R,
 * so picker code in this package can look up those views by constant.
 */
package app.base.dialog2;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class Ids {
    /**
     * The divider ids come in groups of a numbered id and its a and b variants; divider0 has only
     * the two variants.
     */
    public static final int drabedexPicker_divider0a = R.id.drabedexPicker_divider0a;
    public static final int drabedexPicker_divider0b = R.id.drabedexPicker_divider0b;
    public static final int drabedexPicker_divider1 = R.id.drabedexPicker_divider1;
    public static final int drabedexPicker_divider1a = R.id.drabedexPicker_divider1a;
    public static final int drabedexPicker_divider1b = R.id.drabedexPicker_divider1b;
    public static final int drabedexPicker_divider2 = R.id.drabedexPicker_divider2;
    public static final int drabedexPicker_divider2a = R.id.drabedexPicker_divider2a;
    public static final int drabedexPicker_divider2b = R.id.drabedexPicker_divider2b;
    public static final int drabedexPicker_divider3 = R.id.drabedexPicker_divider3;
    public static final int drabedexPicker_divider3a = R.id.drabedexPicker_divider3a;
    public static final int drabedexPicker_divider3b = R.id.drabedexPicker_divider3b;
    /**
     * There is one id per digit key, 0 through 9, and the back and next keys follow below.
     */
    public static final int key_0 = R.id.key_0;
    public static final int key_1 = R.id.key_1;
    public static final int key_2 = R.id.key_2;
    public static final int key_3 = R.id.key_3;
    public static final int key_4 = R.id.key_4;
    public static final int key_5 = R.id.key_5;
    public static final int key_6 = R.id.key_6;
    public static final int key_7 = R.id.key_7;
    public static final int key_8 = R.id.key_8;
    public static final int key_9 = R.id.key_9;
    /**
     * key_back and key_next are the keyboard's only two keys that are not digits.
     */
    public static final int key_back = R.id.key_back;
    public static final int key_next = R.id.key_next;
}
