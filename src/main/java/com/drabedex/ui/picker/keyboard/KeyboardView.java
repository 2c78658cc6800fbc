/*
 * A numeric on-screen keypad (keys key_0 to key_9 plus key_back and key_next) that types into
 * picker inputs. The constructor picks a compact or full layout from the screen size and density,
 * wires every key to one shared click listener, and creates a KeyboardPicker that serves as both
 * keyInput and keyListener. bind registers an input with that picker and restyles the keys from
 * the input's style. Each click moves the picker's selection: back and next shift a per-input
 * cursor before crossing to neighbouring inputs, and digits append and advance once an input is
 * full.
 */
package com.drabedex.ui.picker.keyboard;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.dialog2.Ids;
import app.base.dialog2.Layouts;
import app.security.CommonUtils;
import app.picker.PickerInput;
import app.picker.PickerStyle;
import app.picker.keyboard.KeyMap;
import app.picker.keyboard.KeyboardListener;
import app.picker.keyboard.KeyboardPicker;

public class KeyboardView extends FrameLayout {
  /**
   * Read on every click; when null, clicks do nothing. When set, it must be a KeyboardPicker,
   * because the click handler casts it to one.
   */
  public KeyboardListener keyListener;


  public KeyboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    // Converts the density scale to dpi: a density of 1.5 gives 240.
    int densityDpi = (int) (context.getResources().getDisplayMetrics().density * 160.0F);
    ViewGroup layout;
    // Small or low-density screens get the compact keyboard layout
    if ((size.x <= 320 && size.y <= 480) || (size.x <= 480 && size.y < 800 && densityDpi <= 240)) {
      // Example: a 480x800 screen at 240 dpi fails both tests because 800 is not below 800, so it
      // gets the full layout, while 320x480 gets the compact one. With attachToRoot true, inflate
      // returns this view itself, so layout searches this view's own children.
      layout = (ViewGroup) LayoutInflater.from(context).inflate(Layouts.cx_picker_keyboard_small, this, true);
    }
    else {
      layout = (ViewGroup) LayoutInflater.from(context).inflate(Layouts.cx_picker_keyboard, this, true);
    }

    // clickListener is already non-null here because field initialisers run right after super().
    // Each of these ids must exist in both layouts, or findViewById returns null and this line
    // throws.
    layout.findViewById(Ids.key_0).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_1).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_2).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_3).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_4).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_5).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_6).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_7).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_8).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_9).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_back).setOnClickListener(clickListener);
    layout.findViewById(Ids.key_next).setOnClickListener(clickListener);

    // The picker is created only after the keys are wired, and it becomes the listener that the
    // click handler reads.
    keyInput = new KeyboardPicker(KeyboardView.this);
    setKeyListener(keyInput);
  }

  public KeyboardPicker keyInput;

  /**
   * Each bound input is added to the same picker, but the key colour, dividers and typeface are
   * overwritten each time, so the last bound input's style wins.
   */
  public void bind(PickerInput<?> inputElement) {
    keyInput.addElement(inputElement);
    PickerStyle style = inputElement.getPickerView().getStyle();
    setTextColor(style.textPaint.getColor());
    setKeyboardDivider(style.keyboardDividerId);
    setTypeface(style.textTypeface);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  public void setKeyListener(KeyboardListener keyListener) {
    this.keyListener = keyListener;
  }

  /**
   * Every divider id here must exist in both keyboard layouts.
   */
  public void setKeyboardDivider(int keyboardDividerId) {
    findViewById(Ids.drabedexPicker_divider0a).setBackgroundResource(keyboardDividerId);
    findViewById(Ids.drabedexPicker_divider0b).setBackgroundResource(keyboardDividerId);
    findViewById(Ids.drabedexPicker_divider1).setBackgroundResource(keyboardDividerId);
    findViewById(Ids.drabedexPicker_divider1a).setBackgroundResource(keyboardDividerId);
    findViewById(Ids.drabedexPicker_divider1b).setBackgroundResource(keyboardDividerId);
    findViewById(Ids.drabedexPicker_divider2).setBackgroundResource(keyboardDividerId);
    findViewById(Ids.drabedexPicker_divider2a).setBackgroundResource(keyboardDividerId);
    findViewById(Ids.drabedexPicker_divider2b).setBackgroundResource(keyboardDividerId);
    findViewById(Ids.drabedexPicker_divider3).setBackgroundResource(keyboardDividerId);
    findViewById(Ids.drabedexPicker_divider3a).setBackgroundResource(keyboardDividerId);
    findViewById(Ids.drabedexPicker_divider3b).setBackgroundResource(keyboardDividerId);
  }

  public void setTextColor(int color) {
    ((TextView) findViewById(Ids.key_0)).setTextColor(color);
    ((TextView) findViewById(Ids.key_1)).setTextColor(color);
    ((TextView) findViewById(Ids.key_2)).setTextColor(color);
    ((TextView) findViewById(Ids.key_3)).setTextColor(color);
    ((TextView) findViewById(Ids.key_4)).setTextColor(color);
    ((TextView) findViewById(Ids.key_5)).setTextColor(color);
    ((TextView) findViewById(Ids.key_6)).setTextColor(color);
    ((TextView) findViewById(Ids.key_7)).setTextColor(color);
    ((TextView) findViewById(Ids.key_8)).setTextColor(color);
    ((TextView) findViewById(Ids.key_9)).setTextColor(color);
    ((TextView) findViewById(Ids.key_back)).setTextColor(color);
    ((TextView) findViewById(Ids.key_next)).setTextColor(color);
  }

  public void setTypeface(Typeface typeface) {
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_0), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_1), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_2), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_3), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_4), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_5), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_6), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_7), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_8), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_9), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_back), typeface);
    CommonUtils.applyTypeface((TextView) findViewById(Ids.key_next), typeface);
  }

  /**
   * A single handler for all twelve keys, which tells them apart by view id through KeyMap.
   */
  public View.OnClickListener clickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      KeyboardListener keyListener = KeyboardView.this.keyListener;
      if (keyListener == null) {
        return;
      }
      KeyMap key = new KeyMap(v.getId());
      KeyboardPicker picker = (KeyboardPicker) keyListener;
      // Nothing selected yet: start at the first input
      if (picker.keys.index == -1) {
        // An index of -1 means nothing is selected yet, so the first visible input is selected
        // before the key is handled.
        KeyboardPicker.Selection cursor = picker.keys;
        cursor.index = 0;
        cursor.select(cursor.findVisible());
      }
      if (key.keyCode == KeyMap.KEY_BACK) {
        // Step back inside the current input, else go to the previous visible input
        PickerInput<?> input = picker.keys.current;
        boolean moved = false;
        // Back first moves the caret left inside the current input and redraws it; only at cursor
        // 0 does it leave the input.
        if (input != null && input.cursor > 0) {
          input.cursor--;
          input.pickerView.invalidate();
          moved = true;
        }
        if (!moved) {
          KeyboardPicker.Selection cursor = picker.keys;
          // At index 0 there is no earlier input, so back does nothing.
          if (cursor.index > 0) {
            cursor.index--;
            PickerInput<?> previous = null;
            // Scans downward for the nearest visible input. Example: input 0 is visible, input 1
            // is hidden and input 2 is current; the index drops to 1, input 1 is skipped, and
            // input 0 is selected. If nothing is visible, null is selected and the index stays at
            // its decremented value.
            for (int i = cursor.index; i >= 0; i--) {
              PickerInput<?> candidate = picker.elements.get(i);
              if (candidate.pickerView.getVisibility() == View.VISIBLE) {
                previous = candidate;
                cursor.index = i;
                break;
              }
            }
            cursor.select(previous);
          }
        }
      } else if (key.keyCode == KeyMap.KEY_NEXT) {
        // Step forward inside the current input, else go to the next input
        PickerInput<?> input = picker.keys.current;
        boolean moved = false;
        // The caret stops at the last slot. With getMaxLength() of 2, next moves cursor 0 to 1,
        // and a second press hands over to advance().
        if (input != null && input.cursor < input.getMaxLength() - 1) {
          input.cursor++;
          input.pickerView.invalidate();
          moved = true;
        }
        if (!moved) {
          picker.keys.advance();
        }
      } else {
        KeyboardPicker.Selection cursor = picker.keys;
        // Digits are typed only when an input is current or the index equals the element count.
        if (cursor.current != null || cursor.index == picker.elements.size()) {
          // When the append is refused, the selection advances and the append is retried once, and
          // the retry's result is ignored.
          if (!picker.keys.append(key.getLabel())) {
            picker.keys.advance();
            picker.keys.append(key.getLabel());
          } else {
            PickerInput<?> input = picker.keys.current;
            // After a successful append, a cursor at or past getMaxLength() moves the selection to
            // the next input, so the following digit lands there.
            if (input.cursor >= input.getMaxLength()) {
              picker.keys.advance();
            }
          }
        }
      }
    }
  };
}
