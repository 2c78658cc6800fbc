package app.picker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import app.picker.keyboard.KeyboardPicker;

/**
 * Keyboard text entry for a picker. Unfilled positions hold underscores, and the entered text is
 * turned into a value by parse.
 */
public abstract class PickerInput<T>
{
  public KeyboardPicker host;
  public PickerView<T>  pickerView;
  public Paint          paint;
  public int            cursor = 0;
  public StringBuffer   text   = new StringBuffer();

  /**
   * Draws picker input content.
   *
   * @param canvas Canvas to be drawn on.
   * @param w      Content width.
   * @param h      Content height.
   */
  public void drawContent(Canvas canvas, float w, float h)
  {
    paint.setAlpha(255);
    int ascent    = (int) paint.ascent();
    int descent   = (int) paint.descent();
    float offsetX = paint.measureText(text.toString());
    int length    = text.length();
    // Ascent is negative, so this centers the baseline vertically; h 100, ascent -30 and descent
    // 10 give offsetY 60.
    float offsetY = (h - ascent - descent) * 0.5f;
    // Centers the text horizontally using its measured width. The 2px gaps added per character are
    // not included in that width.
    offsetX = w * 0.5f - offsetX * 0.5f;

    for (int i = 0; i < getMaxLength(); i++)
    {
      // The cursor bar is drawn at the leading edge of the character at the cursor position.
      if (i == cursor)
        canvas.drawLine(offsetX, ascent + offsetY, offsetX, descent + offsetY, paint);

      if (i < length)
      {
        String character = text.substring(i, i + 1);
        canvas.drawText(character, offsetX, offsetY, paint);
        offsetX = paint.measureText(character) + 2.0f + offsetX;
      }
    }
  }

  /**
   * Returns {@link PickerView}.
   *
   * @return {@link PickerView}
   */
  public PickerView<T> getPickerView()
  {
    return pickerView;
  }

  public boolean hasRoom()
  {
    return cursor < getMaxLength();
  }

  /**
   * Confirm picker input.
   */
  public void commitValue()
  {
    pickerView.setSelectedValue(getValue());
    pickerView.invalidate();
  }

  /**
   * Returns value from {@link PickerView#getValue()} or parsed from this input.
   *
   * @return Returns input value.
   */
  public T getValue()
  {
    // Underscores are placeholders. Input made only of them falls back to the picker's current
    // value instead of being parsed.
    String filteredText = text.toString().replace("_", "");
    if (TextUtils.isEmpty(filteredText))
      return pickerView.getValue();
    return parse(filteredText);
  }

  public void setActive(boolean z)
  {
    if (z)
    {
      paint = new Paint(pickerView.getStyle().textPaint);
      paint.setTextAlign(Paint.Align.LEFT);
      paint.setStrokeWidth(2.0f);
      // Clamps the cursor into 0 to getMaxLength() - 1.
      if (cursor >= getMaxLength())
        cursor = getMaxLength() - 1;
      else if (cursor < 0)
        cursor = 0;
      pickerView.onReset();
      int length = getMaxLength();
      // Activating discards earlier text and refills every position with an underscore.
      text = new StringBuffer();
      for (int i = 0; i < length; i++)
        text.append("_");
    }
    else
    {
      // Deactivating commits the typed value to the picker.
      commitValue();
    }
    pickerView.invalidate();
  }

  /**
   * Parses string and returns it's value.
   *
   * @param valueString Accepts string value to parse.
   *
   * @return Parsed value.
   */
  public abstract T parse(String valueString);

  /**
   * Returns maximum input value length.
   *
   * @return Maximum input value length.
   */
  public abstract int getMaxLength();
}
