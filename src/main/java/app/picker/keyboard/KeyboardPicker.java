/*
 * Drives keyboard entry across an ordered list of picker inputs. addElement registers each input
 * and points it back at this picker. Selection walks the inputs in list order: advance moves to
 * the next visible input, resets its cursor and activates it, and append writes typed text into
 * the active input and commits it.
 */
package app.picker.keyboard;

import android.view.View;

import app.picker.PickerInput;

import com.drabedex.ui.picker.keyboard.KeyboardView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardPicker implements KeyboardListener {

	public List<PickerInput<?>> elements = new ArrayList<>();
	public KeyboardView keyboardView;
	public Selection keys = new Selection();

	public class Selection {
		public int index = -1;
		public PickerInput<?> current;

		public final void select(PickerInput<?> element) {
			if(current != null) {
				current.setActive(false);
			}
			current = element;
			if(current != null) {
				current.setActive(true);
			}
		}

		public PickerInput<?> findVisible() {
			int size = elements.size();
			for (int i = index; i < size; i++) {

				PickerInput<?> element = elements.get(i);
				if(element.pickerView.getVisibility() == View.VISIBLE) {
					index = i;
					return element;
				}
			}
			return null;
		}

		public boolean advance() {
			boolean advanced = true;
			int itemIndex = index;
			int elementsSize = elements.size();
			// From index size-1, the increment lands on size and findVisible finds nothing, so
			// this call selects null. The next call sees index equal to size and wraps to 0. Only
			// an index above size returns false.
			if(itemIndex < elementsSize) {
				index++;
				PickerInput<?> element = findVisible();
				if(element!= null){
					element.cursor = 0;
				}
				select(element);
			} else {
				if(index == elements.size()) {
					index = 0;
					PickerInput<?> element = findVisible();
					if(element!= null){
						element.cursor = 0;
					}
					select(element);
				} else {
					advanced = false;
				}
			}
			return advanced;
		}

		public boolean append(String s) {
			boolean valueAppended = false;
			if(current != null) {
				if (current.hasRoom()) {
					// Past the end it appends; otherwise it overwrites in place. For example, text
					// "12" with cursor 0 and input "5" gives "52" with cursor 1.
					if(current.cursor > (current.text.length() - 1)) {
						current.text.append(s);
					} else {
						current.text.replace(current.cursor, current.cursor + 1, s);
					}

					current.cursor ++;
					valueAppended = true;
					current.commitValue();
				}
			}

			return valueAppended;
		}
	}

	public KeyboardPicker(KeyboardView keyboardView) {
		this.keyboardView = keyboardView;
	}

	public boolean addElement(PickerInput<?> element) {
		element.host = this;
		return elements.add(element);
	}

}
