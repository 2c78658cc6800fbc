/*
 * Binds keyboard input to a picker over an explicit list of integers. Typed text parses as an
 * Integer, the allowed length is the digit count of the widest value, and committing selects the
 * matching value.
 */
package app.picker.number;

import app.picker.PickerInput;
import app.picker.PickerView;

import com.drabedex.ui.picker.number.CustomNumberPicker;

public class CustomNumberPickerController extends PickerInput {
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
		// For example, the values 5, 10 and 250 give a maximum length of 3.
		Integer[] vals = ((CustomNumberPicker) this.pickerView).getAdapter().values;
		for (Integer i: vals) {
			String s = Integer.toString(i);
			int len = s.length();
			if(len > maxLength) {
				maxLength = len;
			}
		}

		return maxLength;
	}

	@Override
	public void commitValue() {
		CustomNumberPicker picker = (CustomNumberPicker) pickerView;
		NumberAdapter adapter = picker.getAdapter();
		Integer value = (Integer) getValue();
		int idx = adapter.indexOf(value);

		if (idx == -1) {
			// no exact match: select the first value starting with the typed digits
			Integer[] vals = adapter.getValues();
			for (int i = 0; i < vals.length; i++) {
				// Typing "2" against 5, 10 and 250 selects 250. With no prefix match, the
				// selection is left unchanged.
				if (Integer.toString(vals[i]).startsWith(Integer.toString(value))) {
					idx = i;
					break;
				}
			}
		}
		if (idx != -1) {
			picker.setSelectedIndex(idx);
			picker.invalidate();
		}
	}
}
