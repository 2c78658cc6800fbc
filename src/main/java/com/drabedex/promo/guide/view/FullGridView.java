/*
 * Makes a GridView measure every row, so it reports its full content height instead of scrolling.
 */
package com.drabedex.promo.guide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FullGridView extends GridView
{
  public FullGridView(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
  }

  public FullGridView(final Context context, final AttributeSet attrs, final int defStyle)
  {
    super(context, attrs, defStyle);
  }

  @Override public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
  {
    // Integer.MAX_VALUE >> 2 fits in a measure spec's size bits. With AT_MOST, GridView sums the
    // height of all its rows.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
        MeasureSpec.AT_MOST));
  }
}
