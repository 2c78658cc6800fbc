/*
 * Inflates a separator layout with one title view. The title comes from the Preference styleable's
 * title attribute or from setTitle, and its color can be changed with either color setter.
 */
package com.drabedex.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.preference.R;
import app.ui.theme.Theme;

public class Separator
        extends LinearLayout
{
  public TextView titleView;

  public Separator(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.preference_separator_material, this, true);
    titleView = (TextView)findViewById(android.R.id.title);
    loadAttributes(context, attributeSet);
  }

  public void loadAttributes(Context context, AttributeSet attributeSet)
  {
    TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.Preference);
    // An empty or missing attribute leaves whatever text the inflated layout holds.
    String     title = ta.getString(R.styleable.Preference_cxPreferenceTitle);
    if (!TextUtils.isEmpty(title))
      titleView.setText(title);
    ta.recycle();
  }

  public void setTextColor(int color)
  {
    titleView.setTextColor(color);
  }

  public void setTheme(Theme theme)
  {

  }

  public void setTitle(String title)
  {
    titleView.setText(title);
  }

  public void setTitleColor(int color)
  {
    titleView.setTextColor(color);
  }

  public void setTitle(int resId)
  {
    // Resolves the string resource through the view's context before setting it.
    titleView.setText(getContext().getString(resId));
  }
}
