/*
 * Wraps caller content in an inflated container that holds a content area and a progress overlay,
 * and shows the overlay while at least one caller has it open. Callers open it through onOpen or
 * onOpenWithTag, which add them to progressSources, and close it through onClose, which hides the
 * overlay once that set is empty. Showing can hide the content using hiddenVisibility, and hiding
 * the overlay restores it. Children declared inside this layout in XML are redirected into the
 * content area by addView.
 */
package com.drabedex.view.progressable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.progress.ProgressIndicator;
import app.dialog2.R;

import com.drabedex.view.text.TextViewExtended;

import java.util.HashSet;

public class ProgressableLayout extends RelativeLayout implements ProgressIndicator {

  public RelativeLayout contentLayout;
  public  RelativeLayout getContent() {
    return contentLayout;
  }

  public ProgressBar progressBar;
  public  ProgressBar getProgressBar() {
    return progressBar;
  }

  public TextViewExtended progressText;
  public RelativeLayout progressBarLayout;

  public int     hiddenVisibility      = View.GONE;
  // -1 means no custom color was set
  public int     progressColor         = -1;
  public int     progressTextColor     = -1;
  public boolean showContentOnStart    = true;
  public boolean hideContentOnProgress = false;
  public boolean wrapHeight            = false;

  public void setHideContentOnProgress(boolean hideContentOnProgress) {
    this.hideContentOnProgress = hideContentOnProgress;
  }

  /**
   * Content that is hidden with the old state is moved to the new one, so GONE content becomes
   * INVISIBLE when INVISIBLE is passed. Visible content is left alone, and passing the current
   * value returns early.
   */
  public void setHideState(int hiddenVisibility) {
    if (this.hiddenVisibility == hiddenVisibility) {
      return;
    }
    int previousState = this.hiddenVisibility;
    this.hiddenVisibility = hiddenVisibility;
    if (contentLayout.getVisibility() == previousState) {
      contentLayout.setVisibility(hiddenVisibility);
    }
  }

  public ProgressableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressableLayout);
    // Only attributes actually present are visited, so an absent attribute leaves its field at the
    // initial value, including -1 for both colors.
    int attributeCount = a.getIndexCount();
    for (int i = 0; i < attributeCount; i++) {
      int attr = a.getIndex(i);
      if (attr == R.styleable.ProgressableLayout_showContentOnStart) {
        showContentOnStart = a.getBoolean(R.styleable.ProgressableLayout_showContentOnStart, true);
      } else if (attr == R.styleable.ProgressableLayout_hideContentOnProgress) {
        hideContentOnProgress = a.getBoolean(R.styleable.ProgressableLayout_hideContentOnProgress, false);
      } else if (attr == R.styleable.ProgressableLayout_progressColor) {
        progressColor = a.getColor(R.styleable.ProgressableLayout_progressColor, 0xFF606060);
      } else if (attr == R.styleable.ProgressableLayout_progressTextColor) {
        progressTextColor = a.getColor(R.styleable.ProgressableLayout_progressTextColor, 0xFF404040);
      } else if (attr == R.styleable.ProgressableLayout_wrapHeight) {
        wrapHeight = a.getBoolean(R.styleable.ProgressableLayout_wrapHeight, false);
      }
    }

    // Inflation attaches into this layout through addView before contentLayout is assigned, so the
    // inflated children must carry the content or progressBarLay ids.
    View view;
    if (wrapHeight) {
      view = LayoutInflater.from(context).inflate(R.layout.progressable_container_wrap, this);
    } else {
      view = LayoutInflater.from(context).inflate(R.layout.progressable_container, this);
    }
    contentLayout = (RelativeLayout) view.findViewById(R.id.content);
    progressBarLayout = (RelativeLayout) view.findViewById(R.id.progressBarLay);
    progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    progressText = (TextViewExtended) view.findViewById(R.id.progressBarText);

    if (progressColor != -1) {
      progressBar.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP);
    }
    if (progressTextColor != -1) {
      progressText.setTextColor(progressTextColor);
    }
    setContentVisible(showContentOnStart);
  }

  public void setContentVisible(Boolean visible) {
    contentLayout.setVisibility(visible ? View.VISIBLE : hiddenVisibility);
  }

  /**
   * Only the container's own two parts are added here. Any other child, such as one declared in
   * XML, goes into contentLayout with the given index and params.
   */
  @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (child.getId() == R.id.content || child.getId() == R.id.progressBarLay) {
      super.addView(child, index, params);
    } else {
      contentLayout.addView(child, index, params);
    }
  }

  /**
   * Callers currently holding the overlay open. Because this is a set, a caller that opens twice
   * is counted once and released by a single onClose.
   */
  public HashSet<Object> progressSources = new HashSet<>();

  @Override
  public void onClose(Object callingObject) {
    progressSources.remove(callingObject);
    if (progressSources.isEmpty()) {
      hideProgress();
    }
  }

  public void showProgress() {
    progressBarLayout.setVisibility(View.VISIBLE);
    // Content is hidden only when the option is on and the content is currently VISIBLE, which
    // puts it in the state hideProgress checks before restoring it.
    if (hideContentOnProgress && contentLayout.getVisibility() == View.VISIBLE) {
      setContentVisible(false);
    }
  }

  @Override
  public void onOpenWithTag(Object callingObject, String text) {
    progressSources.add(callingObject);
    if (!isProgressShowing()) {
      showProgress();
    }
    // Null or empty text keeps whatever message is already shown.
    if (!TextUtils.isEmpty(text)) {
      progressText.setText(text);
    }
  }

  public boolean isProgressShowing() {
    return progressBarLayout.getVisibility() == View.VISIBLE;
  }

  @Override
  public void onOpen(Object callingObject) {
    onOpenWithTag(callingObject, null);
  }

  /**
   * Clears every source at once, so a later onClose from a remaining caller only hides the overlay
   * again. The message is reset, and content in the hidden state is made visible.
   */
  public void hideProgress() {
    progressBarLayout.setVisibility(View.GONE);
    progressSources.clear();
    progressText.setText(null);
    if (contentLayout.getVisibility() == hiddenVisibility) {
      setContentVisible(true);
    }
  }
}
