/*
 * Shows a millisecond duration as a clock string plus a separate millisecond suffix, using two
 * TextViews from an inflated layout. The three setters differ only in how they treat the suffix:
 * always shown, shown only when non-zero, or hidden. They share currentMillis, so a repeated value
 * returns early even when it comes through a different setter, and the suffix stays as it was.
 * Text is replaced only when it changes.
 */
package com.drabedex.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import app.dialog2.R;
import app.util.TextBuilder;
import app.time.TimeFormatter;

public class TimeTextView extends LinearLayout {
  public TextView timeText;
  public TextView millisText;

  public TimeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.cx_view_text_timetextview, this);
    setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    timeText = (TextView) findViewById(R.id.cx_timeTextView_txtTime);
    millisText = (TextView) findViewById(R.id.cx_timeTextView_txtMillis);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeTextView, 0, 0);

    // Zero means the attribute was not given. The time size is rounded to whole pixels, while the
    // millis size stays fractional.
    int timeFontSize = a.getDimensionPixelSize(R.styleable.TimeTextView_timeFontSize, 0);
    if (timeFontSize != 0) {
      timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeFontSize);
    }

    float millisFontSize = a.getDimension(R.styleable.TimeTextView_millisFontSize, 0);
    if (millisFontSize != 0) {
      millisText.setTextSize(TypedValue.COMPLEX_UNIT_PX, millisFontSize);
    }

    // The array is recycled in finally before the color is used, and a color of 0 leaves both
    // views unchanged.
    int textColor;
    try {
      textColor = a.getColor(R.styleable.TimeTextView_timeTextColor, 0);
    } finally {
      a.recycle();
    }
    if (textColor != 0) {
      timeText.setTextColor(textColor);
      millisText.setTextColor(textColor);
    }
  }

  public long currentMillis = -1;

  public void setTimeWithMillis(long millis) {
    if (currentMillis == millis) {
      return;
    }
    currentMillis = millis;
    // The remainder is zero-padded to three digits, so 83045 gives ".045", and a negative input
    // gives a negative remainder.
    long _millis = millis % 1000;
    if (millisText.getVisibility() != View.VISIBLE) {
      millisText.setVisibility(View.VISIBLE);
    }
    // Both branches give ".000" for a zero remainder, so the suffix always reads as three digits.
    if (_millis != 0) {
      setTextIfChanged(millisText, TextBuilder.startWith(".").append(String.format(Locale.US, "%03d", _millis)).toString());
    } else {
      setTextIfChanged(millisText, ".000");
    }
    // The clock part gets whole seconds, truncated toward zero, so 83045 passes 83.
    setTextIfChanged(timeText, TimeFormatter.formatClock((int) (millis / 1000), false, true));
  }

  public void setTimeShowMillisIfNonZero(long millis) {
    if (currentMillis == millis) {
      return;
    }
    currentMillis = millis;
    long _millis = millis % 1000;
    // For example, 83045 shows .045, while 83000 empties and hides the suffix.
    if (_millis != 0) {
      if (millisText.getVisibility() != View.VISIBLE) {
        millisText.setVisibility(View.VISIBLE);
      }
      setTextIfChanged(millisText, TextBuilder.startWith(".").append(String.format(Locale.US, "%03d", _millis)).toString());
    } else {
      setTextIfChanged(millisText, "");
      if (millisText.getVisibility() != View.GONE) {
        millisText.setVisibility(View.GONE);
      }
    }
    setTextIfChanged(timeText, TimeFormatter.formatClock((int) (millis / 1000), false, true));
  }

  public void setTimeHideMillis(long millis) {
    if (currentMillis == millis) {
      return;
    }
    currentMillis = millis;
    setTextIfChanged(timeText, TimeFormatter.formatClock((int) (millis / 1000), false, true));
    if (millisText.getVisibility() != View.GONE) {
      millisText.setVisibility(View.GONE);
    }
  }

  /**
   * Compares with equals and skips setText when the shown text already matches. The text must not
   * be null.
   */
  public static void setTextIfChanged(TextView textView, CharSequence text) {
    CharSequence oldText = textView.getText();
    if (text.equals(oldText) == false) {
      textView.setText(text);
    }
  }

  public String getTime() {
    if (TextUtils.isEmpty(timeText.getText())) {
      return "";
    }
    return timeText.getText().toString();
  }

  /**
   * Appends the suffix text directly after the time, and an empty suffix returns just the time.
   */
  public String getTimeWithMillis() {
    if (TextUtils.isEmpty(millisText.getText())) {
      return getTime();
    }
    return getTime() + millisText.getText();
  }
}
