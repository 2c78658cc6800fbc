/*
 * Keyboard-input binding for a NumberPicker. Typed text parses as an Integer, and the allowed
 * length is the digit count of the adapter's maxValue, so 99 gives 2.
 */
package app.picker.number;

import app.picker.PickerInput;
import app.picker.PickerView;

import com.drabedex.ui.picker.number.NumberPicker;

public class NumberPickerController extends PickerInput {
    @Override
    public Object parse(String s) {
        return Integer.valueOf(s);
    }

    @Override
    public PickerView getPickerView() {
        return this.pickerView;
    }

    @Override
    public int getMaxLength() {
        int maxLength = 0;
        int i = ((NumberPicker) this.pickerView).getAdapter().maxValue;
		String s = Integer.toString(i);
        maxLength = s.length();

        return maxLength;
    }
}
