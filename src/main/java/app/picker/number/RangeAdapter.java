/*
 * Supplies picker rows for each integer from minValue to maxValue inclusive, 1 to 99 unless
 * changed, giving a count of max - min + 1.
 */
package app.picker.number;

import app.picker.PickerAdapter;
import app.picker.PickerElement;
import app.picker.PickerView;

public class RangeAdapter extends PickerAdapter {
	public int minValue = 1;
	public int maxValue = 99;

	@Override
	public int getCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public PickerElement createElement(int index, PickerView pickerView) {
		final int value = minValue + index;
		if (value >= minValue && value <= maxValue) {
			return new NumberElement(pickerView, index, value);
		}
		else {
			throw new IndexOutOfBoundsException("size " + getCount() + ", index " + index);
		}
	}

	@Override
	public int indexOf(Object o) {
		Integer value = (Integer) o;

		// Out-of-range values clamp to the nearest end: with the range 1 to 99, 0 maps to index 0
		// and 150 maps to index 98.
		if(value < minValue) {
			value = minValue;
		} else {
			if(value > maxValue) {
				value = maxValue;
			}
		}
		return value - minValue;
	}
}
