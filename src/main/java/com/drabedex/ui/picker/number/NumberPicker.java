/*
 * A picker view over an integer range held in a RangeAdapter and driven by a
 * NumberPickerController; setMin and setMax change the bounds through the narrowed getAdapter.
 */
package com.drabedex.ui.picker.number;

import android.content.Context;
import android.util.AttributeSet;

import app.picker.PickerView;
import app.picker.number.NumberPickerController;
import app.picker.number.RangeAdapter;

public class NumberPicker extends PickerView<Integer> {

  public NumberPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    setAdapter(new RangeAdapter());
    setPickerInput(new NumberPickerController());
  }

  public void setMax(int max) {
    RangeAdapter adapter = getAdapter();
    // Only a changed bound is written and refreshed, so setting the same value again triggers no
    // refresh.
    if (adapter.maxValue != max) {
      adapter.maxValue = max;
      adapter.refresh();
    }
  }

  public void setMin(int min) {
    RangeAdapter adapter = getAdapter();
    if (adapter.minValue != min) {
      adapter.minValue = min;
      adapter.refresh();
    }
  }

  @Override
  public RangeAdapter getAdapter() {
    return (RangeAdapter) super.getAdapter();
  }
}
