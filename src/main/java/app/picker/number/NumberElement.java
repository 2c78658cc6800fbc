/*
 * One text row of a number picker. It draws its value's decimal string with the picker style's
 * text paint, measuring its width from that string and its height from the text size.
 */
package app.picker.number;

import android.graphics.Paint;

import app.picker.PickerElement;
import app.picker.PickerView;

public class NumberElement extends PickerElement<Integer> {

	public NumberElement(PickerView<Integer> pickerView, int index, int value) {
		super(pickerView, index);
		paint = pickerView.getStyle().textPaint;
		this.value = value;
		text = Integer.toString(value);

		ascent = (int) paint.ascent();
		descent = (int) paint.descent();
	}

	@Override
	public int measureHeight() {
		return (int)paint.getTextSize();
	}

	@Override
	public int measureWidth() {
		return (int) paint.measureText(text);
	}

	@Override
	public String toString()
	{
		return "NumberPickerElement{" +
				"mIndex=" + index +
				", mValue=" + text +
				", mLeft=" + left +
				", mTop=" + top +
				", mRight=" + right +
				", mBottom=" + bottom +
				'}';
	}

	public int value;
	public String text;
	public final int ascent;
	public final int descent;

	public Paint paint;

	public float textX;
	public float textY;


	@Override
	public void setBounds(float left, float top, float right, float bottom) {
		super.setBounds(left, top, right, bottom);

		// Ascent is negative, so this centres the baseline within the element's own height. For
		// example, height 40, ascent -30 and descent 8 give textY 31, so the text spans 1 to 39.
		textY = (height - ascent - descent) * 0.5f;
		textX = width * 0.5f;
	}
}
