/*
 * A button that paints a StyledRippleDrawable as its background, stacked under an optional icon,
 * and feeds every touch event to that drawable. The constructor builds and styles the drawable.
 * onDetachedFromWindow detaches its shape, disables it and clears the background, and
 * onAttachedToWindow re-enables it and rebuilds the background when none is set. In edit mode the
 * drawable is never created, and the attach and detach steps skip it.
 */
package com.drabedex.view.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.dialog2.R;
import ui.ripple.RippleDrawable;
import ui.ripple.RippleShape;
import ui.ripple.StyledRippleDrawable;

public class RippleButton extends AppCompatButton {
  public Drawable          iconDrawable;
  public StyledRippleDrawable rippleDrawable;

  public StyledRippleDrawable getRippleDrawable() {
    return rippleDrawable;
  }

  public RippleButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (isInEditMode()) {
      return;
    }

    rippleDrawable = new StyledRippleDrawable(this, Color.WHITE, false);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleButton);
    // Attributes from the referenced rippleStyle are applied first, and those set directly on the
    // view are applied after them.
    int styleId = a.getResourceId(R.styleable.RippleButton_rippleStyle, -1);
    if (styleId != -1) {
      TypedArray styleArray = context.obtainStyledAttributes(styleId, R.styleable.RippleEffect);
      rippleDrawable.applyAttributes(styleArray);
    }
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleEffect);
    rippleDrawable.applyAttributes(typedArray);

    iconDrawable = a.getDrawable(R.styleable.RippleButton_rippleButtonIcon);
    if (iconDrawable != null) {
      // The ripple is the lower layer, so the icon draws on top of it.
      Drawable[] d = new Drawable[]{rippleDrawable, iconDrawable};
      LayerDrawable layerDrawable = new LayerDrawable(d);
      setBackgroundDrawable(layerDrawable);
    } else {
      setBackgroundDrawable(rippleDrawable);
    }
  }

  @Override
  public void onAttachedToWindow() {
    if (!isInEditMode()) {
      rippleDrawable.enabled = true;
      rippleDrawable.anchorView = this;
      // The background is rebuilt only when it is null, as detaching leaves it, so a background
      // set after detaching is kept.
      if (getBackground() == null) {
        if (rippleDrawable.shape != null) {
          rippleDrawable.shape.attach(rippleDrawable);
        }
        if (iconDrawable != null) {
          setBackgroundDrawable(new LayerDrawable(new Drawable[]{rippleDrawable, iconDrawable}));
        } else {
          setBackgroundDrawable(rippleDrawable);
        }
      }
    }
    super.onAttachedToWindow();
  }

  @Override
  public void onDetachedFromWindow() {
    if (!isInEditMode()) {
      RippleDrawable ripple = rippleDrawable;
      RippleShape shape = ripple.shape;
      if (shape != null) {
        shape.detach();
      }
      ripple.enabled = false;
      ripple.anchorView = null;
    }
    setBackgroundDrawable(null);
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (getContext() == null) {
      return false;
    }
    // The ripple sees the event before the listener. The listener's return value is ignored, and
    // the event is always reported as consumed.
    rippleDrawable.onTouch(this, event);
    if (touchListener != null) {
      touchListener.onTouch(this, event);
    }
    return true;
  }

  public View.OnTouchListener touchListener;

  /**
   * Stores the listener here instead of passing it to View, so it runs only from onTouchEvent.
   */
  @Override
  public void setOnTouchListener(View.OnTouchListener touchListener) {
    this.touchListener = touchListener;
  }
}
