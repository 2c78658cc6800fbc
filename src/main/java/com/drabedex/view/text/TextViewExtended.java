package com.drabedex.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.dialog2.R;
import app.helper.AppHelper;
import app.prefs.LocalizedStrings;
import app.security.CommonUtils;

public class TextViewExtended extends AppCompatTextView {
  public Context context;
  public TextViewExtended(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewExtended);
    // Only attributes actually set in XML are visited.
    final int N = attrsArray.getIndexCount();
    for (int i = 0; i < N; i++) {
      int attribute = attrsArray.getIndex(i);
      if (attribute == R.styleable.TextViewExtended_encryptedText) {
        int encryptedTextResId = attrsArray.getResourceId(R.styleable.TextViewExtended_encryptedText, -1);
        // Outside the editor a resource id is resolved through the localized string provider.
        // Otherwise the attribute's raw string is shown.
        if (!isInEditMode() && encryptedTextResId != -1) {
          setText(((LocalizedStrings) AppHelper.getDefault()).stringCache.getString(encryptedTextResId, context));
        } else {
          setText(attrsArray.getString(R.styleable.TextViewExtended_encryptedText));
        }
      } else if (attribute == R.styleable.TextViewExtended_typeface && !isInEditMode()) {
        int typefaceNum = attrsArray.getInt(R.styleable.TextViewExtended_typeface, 0);
        // The current bold or italic style is carried over to the new typeface.
        int textStyle = 0;
        if (getTypeface() != null) {
          textStyle = getTypeface().getStyle();
        }
        // Values other than 1 to 3 leave the typeface unchanged.
        switch (typefaceNum) {
          case 0:
            // keep the default typeface
            break;
          case 1:
            CommonUtils.applyTypefaceStyle(this, CommonUtils.getRegularTypeface(context), textStyle);
            break;
          case 2:
            CommonUtils.applyTypefaceStyle(this, CommonUtils.getLightTypeface(context), textStyle);
            break;
          case 3:
            CommonUtils.applyTypefaceStyle(this, CommonUtils.getMediumTypeface(context), textStyle);
            break;
        }
      }
    }
    attrsArray.recycle();
  }

}
