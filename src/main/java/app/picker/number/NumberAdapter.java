/*
 * Supplies picker rows for a fixed array of integers: the count is the array length, and each row
 * becomes a NumberElement at its position.
 */
package app.picker.number;

import app.picker.PickerAdapter;
import app.picker.PickerElement;
import app.picker.PickerView;

public class NumberAdapter extends PickerAdapter<Integer> {
	public Integer[] values;

	public NumberAdapter(Integer[] values) {
		this.values = values;
	}

	@Override
	public int getCount() {
		return values.length;
	}

	public Integer[] getValues() {
		return values;
	}

	@Override
	public PickerElement createElement(int index, PickerView pickerView) {
		Integer value = values[index];
		return new NumberElement(pickerView, index, value);
	}

	@Override
	public int indexOf(Integer integer) {
		int index = -1;
		for(int i = 0; i < values.length; i++) {
			// Linear search that returns the first match, so duplicates resolve to the lowest
			// index; returns -1 when the value is absent.
			if(values[i].equals(integer)) {
				index = i;
				break;
			}
		}

		return index;
	}
}
