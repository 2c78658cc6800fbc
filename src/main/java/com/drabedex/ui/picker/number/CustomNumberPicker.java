/*
 * A picker view that offers only the values 0, 250, 500 and 750, driven by a
 * CustomNumberPickerController; getAdapter narrows the inherited adapter to NumberAdapter.
 */
package com.drabedex.ui.picker.number;

import android.content.Context;
import android.util.AttributeSet;

import app.picker.PickerView;
import app.picker.number.CustomNumberPickerController;
import app.picker.number.NumberAdapter;

public class CustomNumberPicker extends PickerView<Integer> {
  public CustomNumberPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    setAdapter(new NumberAdapter(new Integer[]{0, 250, 500, 750}));
    setPickerInput(new CustomNumberPickerController());
  }

  @Override
  public NumberAdapter getAdapter() {
    return (NumberAdapter) super.getAdapter();
  }
}
