/*
 * A RelativeLayout whose constructors and drawable-state callbacks pass straight through to the
 * superclass, plus a helper that copies the current drawable state without the activated flag.
 */
package com.drabedex.view.list.expandable.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ui.decoration.util.DividerStub;

public class ItemRelativeLayout extends RelativeLayout {
  public void setItem(DividerStub item) {
  }

  /**
   * Copies getDrawableState() while skipping state_activated. The result is one entry shorter than
   * the source, so the copy fits only when state_activated appears exactly once.
   */
  private int[] getNewDrawableState() {
    int[] pdrawableState = getDrawableState();
    int[] ndrawableState = new int[pdrawableState.length - 1];
    int i = 0;
    for (int d : pdrawableState) {
      if (d != android.R.attr.state_activated) {
        ndrawableState[i] = d;
        i++;
      }
    }
    return ndrawableState;
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    return super.onCreateDrawableState(extraSpace);
  }

  public ItemRelativeLayout(Context context) {
    super(context);
  }

  public ItemRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
