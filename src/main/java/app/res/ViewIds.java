/*
 * View ids named for the number picker preference: a whole-number picker, a decimal picker, a
 * decimal text and a selection name text, found with findViewById.
 */
package app.res;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class ViewIds {
    public static final int prfNumberPicker_pckNumber = R.id.prfNumberPicker_pckNumber;
    public static final int prfNumberPicker_pckNumberDecimal = R.id.prfNumberPicker_pckNumberDecimal;
    public static final int prfNumberPicker_txtDecimal = R.id.prfNumberPicker_txtDecimal;
    public static final int prfNumberPicker_txtSelectionName = R.id.prfNumberPicker_txtSelectionName;
}
