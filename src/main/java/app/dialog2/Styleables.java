/*
 * Re-exports two styleable arrays, Picker and ValueLabelView, with their attribute indexes from
 * the generated R. Code reads a view's XML attributes by passing one of these arrays to
 * obtainStyledAttributes and then indexing the returned TypedArray with the matching constants.
 */
package app.dialog2;

import com.drabedex.home.workouts.R;

/**
 * Styleable attribute arrays and indexes the code reads through this class, set from the generated R.
 */
public final class Styleables {
    /**
     * The Picker indexes are positions in this array only; using them on a TypedArray obtained
     * with ValueLabelView would read the wrong attributes.
     */
    public static final int[] Picker = R.styleable.Picker;
    public static final int Picker_cxPickerDividerColor = R.styleable.Picker_cxPickerDividerColor;
    public static final int Picker_cxPickerDividerSize = R.styleable.Picker_cxPickerDividerSize;
    public static final int Picker_cxPickerHorizontalForeground = R.styleable.Picker_cxPickerHorizontalForeground;
    public static final int Picker_cxPickerItemHorizontalPadding = R.styleable.Picker_cxPickerItemHorizontalPadding;
    public static final int Picker_cxPickerItemVerticalPadding = R.styleable.Picker_cxPickerItemVerticalPadding;
    /**
     * The picker attributes cover the dividers, the item padding, the visible item count, the
     * keyboard and its divider, the orientation, the text and both foregrounds.
     */
    public static final int Picker_cxPickerItemsVisible = R.styleable.Picker_cxPickerItemsVisible;
    public static final int Picker_cxPickerKeyboard = R.styleable.Picker_cxPickerKeyboard;
    public static final int Picker_cxPickerKeyboardDivider = R.styleable.Picker_cxPickerKeyboardDivider;
    public static final int Picker_cxPickerOrientation = R.styleable.Picker_cxPickerOrientation;
    public static final int Picker_cxPickerTextColor = R.styleable.Picker_cxPickerTextColor;
    public static final int Picker_cxPickerTextSize = R.styleable.Picker_cxPickerTextSize;
    public static final int Picker_cxPickerTextTypeface = R.styleable.Picker_cxPickerTextTypeface;
    public static final int Picker_cxPickerVerticalForeground = R.styleable.Picker_cxPickerVerticalForeground;
    /**
     * The label and the value each get text, color, font and size attributes; the label also has
     * encryptedLabelText beside its plain labelText.
     */
    public static final int[] ValueLabelView = R.styleable.ValueLabelView;
    public static final int ValueLabelView_encryptedLabelText = R.styleable.ValueLabelView_encryptedLabelText;
    public static final int ValueLabelView_labelColor = R.styleable.ValueLabelView_labelColor;
    public static final int ValueLabelView_labelFont = R.styleable.ValueLabelView_labelFont;
    public static final int ValueLabelView_labelSize = R.styleable.ValueLabelView_labelSize;
    public static final int ValueLabelView_labelText = R.styleable.ValueLabelView_labelText;
    public static final int ValueLabelView_valueColor = R.styleable.ValueLabelView_valueColor;
    public static final int ValueLabelView_valueFont = R.styleable.ValueLabelView_valueFont;
    public static final int ValueLabelView_valueSize = R.styleable.ValueLabelView_valueSize;
    public static final int ValueLabelView_valueText = R.styleable.ValueLabelView_valueText;
}
