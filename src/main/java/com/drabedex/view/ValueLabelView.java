/*
 * Builds a vertical compound view that stacks a label TextView and a value TextView inflated from
 * a layout resource. The constructor reads the view's XML attributes once, applying text, size,
 * color and font to the matching child, and the public setters and getters work on the same two
 * children afterwards. Fonts are chosen by an integer code through applyFont.
 */
package com.drabedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog2.Ids;
import app.dialog2.Layouts;
import app.dialog2.Styleables;
import app.helper.AppHelper;
import app.security.CommonUtils;

public class ValueLabelView extends LinearLayout
{
  /**
   * Assigned once in the constructor, right after inflation, so every later method can rely on
   * both child views being looked up.
   */
  public final ViewHolder views;

  public ValueLabelView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(VERTICAL);
    // Inflating with this as root attaches the children before ViewHolder searches for them by id.
    LayoutInflater.from(context).inflate(Layouts.cx_value_label_view, this);
    views = new ViewHolder(this);

    TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ValueLabelView);
    // Only attributes actually set in XML are visited, so any attribute left out keeps whatever
    // the inflated layout already defines.
    final int n  = a.getIndexCount();
    for (int i = 0; i < n; ++i)
    {
      int attr = a.getIndex(i);
      if(attr == Styleables.ValueLabelView_valueText)
      {
        views.valueView.setText(a.getText(Styleables.ValueLabelView_valueText));
      }
      else if(attr == Styleables.ValueLabelView_labelText)
      {
        views.labelView.setText(a.getText(Styleables.ValueLabelView_labelText));
      }
      else if(attr == Styleables.ValueLabelView_encryptedLabelText)
      {
        int resId = a.getResourceId(Styleables.ValueLabelView_encryptedLabelText, -1);
        // Inside the layout editor, or when the attribute is a literal string rather than a
        // resource reference (resId stays -1), the raw string is shown as is.
        if(isInEditMode() || resId == -1)
          setLabel(a.getString(Styleables.ValueLabelView_encryptedLabelText));
        else
        {
          // Resolved through the app component outside of the layout editor
          CharSequence txt = AppHelper.getString2(resId, context);
          setLabel(txt);
        }
      }
      else if(attr == Styleables.ValueLabelView_valueSize)
      {
        float size = a.getDimension(Styleables.ValueLabelView_valueSize, CommonUtils.dpToPixels(18.0F, context));
        // getDimension already returns pixels, so the pixel unit stops the size from being scaled
        // a second time; the 18dp fallback is converted with dpToPixels first.
        views.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      }
      else if(attr == Styleables.ValueLabelView_labelSize)
      {
        float size = a.getDimension(Styleables.ValueLabelView_labelSize, CommonUtils.dpToPixels(14.0F, context));
        views.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      }
      else if(attr == Styleables.ValueLabelView_labelColor)
      {
        int color = a.getColor(Styleables.ValueLabelView_labelColor, -986896);
        views.labelView.setTextColor(color);
      }
      else if(attr == Styleables.ValueLabelView_valueColor)
      {
        int color = a.getColor(Styleables.ValueLabelView_valueColor, -986896);
        views.valueView.setTextColor(color);
      }
      else if(attr == Styleables.ValueLabelView_labelFont)
      {
        // Font loading is skipped in the layout editor, so the preview keeps the default typeface.
        if(!isInEditMode())
        {
          int font = a.getInt(Styleables.ValueLabelView_labelFont, 0);
          applyFont(context, views.labelView, font);
        }
      }
      else if(attr == Styleables.ValueLabelView_valueFont)
      {
        if(!isInEditMode())
        {
          int font = a.getInt(Styleables.ValueLabelView_valueFont, 0);
          applyFont(context, views.valueView, font);
        }
      }
    }
    // The TypedArray must not be read after this call.
    a.recycle();
  }

  // 0 keeps the default font
  public final void applyFont(Context context, TextView view, int font)
  {
    // With no default branch, code 0 and any value outside 1 to 3 leave the typeface unchanged.
    switch (font)
    {
      case 0: break;
      case 1:
      {
        CommonUtils.applyTypeface(view, CommonUtils.getRegularTypeface(context));
        break;
      }
      case 2:
      {
        CommonUtils.applyTypeface(view, CommonUtils.getLightTypeface(context));
        break;
      }
      case 3:
      {
        // The medium typeface lives in a shared static field, so it is created from assets on
        // first use and reused by later views.
        if(CommonUtils.mediumTypeface == null)
          CommonUtils.mediumTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
        CommonUtils.applyTypeface(view, CommonUtils.mediumTypeface);
        break;
      }
    }
  }

  public TextView getLabelView()
  {
    return views.labelView;
  }

  public TextView getValueView()
  {
    return views.valueView;
  }

  public void setLabel(CharSequence label)
  {
    views.labelView.setText(label);
  }

  public void setValueText(CharSequence text)
  {
    views.valueView.setText(text);
  }


  public static class ViewHolder
  {
    public TextView labelView;
    public TextView valueView;

    public ViewHolder(View itemView)
    {
      // The inflated layout must contain both ids, or the fields stay null and later setText calls
      // fail.
      labelView = (TextView) itemView.findViewById(Ids.indicator_label);
      valueView = (TextView) itemView.findViewById(Ids.indicator_value);
    }
  }
}
