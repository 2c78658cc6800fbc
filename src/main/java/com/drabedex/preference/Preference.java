/*
 * A vertical LinearLayout that inflates a preference row and reads its key, title and summary from
 * XML attributes. Taps on the outer container go through clickListener, which first offers the
 * event to an optional PreferenceClickHandler and otherwise calls the overridable
 * onPreferenceClicked(). Title and summary visibility follow from their text and the hidden flag.
 * Both are recomputed when the view is attached and after each setTitle or setSummary. Theme
 * fonts, a widget image and an external background are applied by applyTheme on attach, so
 * setTheme and setExternalBackgroundResId take effect at attach time or on a later explicit
 * applyTheme call.
 */
package com.drabedex.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.res.PreferenceClickHandler;
import app.base.preference.R;
import app.res.marker.ResourceMarker;
import app.ui.theme.Theme;
import app.resources2.ResourceProvider;
import app.resources.impl.DefaultResourceProvider;
import app.security.CommonUtils;

public class Preference extends LinearLayout {
  /**
   * Default SharedPreferences of the constructing context; subclasses read and write their values
   * here under names derived from key.
   */
  public    SharedPreferences                  sharedPreferences;
  /**
   * Consulted first on each click; if it returns true, onPreferenceClicked is not called.
   */
  public    PreferenceClickHandler             preferenceClickListener;
  /**
   * Only stored here; subclasses such as TimePreferenceV2 invoke it after saving a new value.
   */
  public    SharedPreferences.OnSharedPreferenceChangeListener preferenceChangedListener;
  /**
   * Null until the XML key attribute or setKey sets it; getKey turns null or empty into "".
   */
  public    String                             key;
  public    TextView                           titleView;
  public    TextView                           summaryView;
  public    TextView                           tagView;
  public    ViewGroup                          innerLayout;
  public    ViewGroup                          outerContainer;
  /**
   * When true, updateTitleVisibility and updateSummaryVisibility hide their views whatever the
   * text.
   */
  public    boolean                            hidden;
  // when set, setTitle() leaves the title unchanged
  public    boolean                            titleLocked;
  public    Resources                          resources;
  /**
   * Last text given to setSummary; summary visibility is judged from this field, not from the
   * view's text.
   */
  public    String                             summary;
  /**
   * When true, applyTheme fills the widget frame with the theme provider's default image.
   */
  public    boolean                            useWidgetImage;
  public    Theme                              theme;
  /**
   * Zero means none; applyTheme sets any non-zero id as the inner layout's background.
   */
  public    int                                externalBackgroundResId;
  /**
   * When set, it consumes every long click, so the title toast is never shown.
   */
  public    View.OnLongClickListener           additionalLongClickListener;

  public View.OnClickListener clickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      // message is built but never logged
      new StringBuilder()
              .append("Preference with key: '").append(getKey())
              .append("' and name: '").append(getTitle())
              .append("' clicked")
              .toString();
      // The constructor skips outer-container listeners for ConditionalTimePreference, so focus
      // goes to the inner layout for that type.
      if (Preference.this instanceof ConditionalTimePreference)
        innerLayout.requestFocus();
      else
        outerContainer.requestFocus();
      // A missing handler, or one returning false, lets the default onPreferenceClicked run;
      // TimePreferenceV2's handler returns true, so its clicks only open the picker.
      if (preferenceClickListener != null)
      {
        if (!preferenceClickListener.handle(Preference.this))
          onPreferenceClicked();
      }
      else
        onPreferenceClicked();
    }
  };

  public View.OnLongClickListener longClickListener = new View.OnLongClickListener()
  {
    @Override
    public boolean onLongClick(View view)
    {
      if (Preference.this.additionalLongClickListener != null) {
        Preference.this.additionalLongClickListener.onLongClick(view);
        return true;
      }
      // With an empty or missing title, false is returned so the long click is not consumed.
      if ((Preference.this.titleView != null) && (!TextUtils.isEmpty(Preference.this.titleView.getText())))
      {
        Toast.makeText(Preference.this.getContext(), Preference.this.titleView.getText(), Toast.LENGTH_LONG).show();
        return true;
      }
      return false;
    }
  };

  public Preference(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);

    LayoutInflater li = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflation must come first so that the findViewById lookups below find the row's children.
    li.inflate(R.layout.preference, this, true);

    setOrientation(VERTICAL);

    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
    resources = ctx.getResources();
    titleView     = (TextView) findViewById(android.R.id.title);
    summaryView   = (TextView) findViewById(android.R.id.summary);
    tagView       = (TextView) findViewById(R.id.preference_txtTag);
    innerLayout   = (ViewGroup) findViewById(R.id.preference_layInnerLayout);

    // Runs after titleView and summaryView are resolved, because it writes the title and calls
    // setSummary.
    loadAttributes(ctx, attrs);
    outerContainer = ((ViewGroup) findViewById(R.id.preference_layOuterContainer));
    if (!(this instanceof ConditionalTimePreference))
    {
      this.outerContainer.setOnClickListener(this.clickListener);
      this.outerContainer.setOnLongClickListener(this.longClickListener);
    }
  }

  public void setTitleColorStateList(ColorStateList colors) {
    titleView.setTextColor(colors);
  }
  public void setSummaryColorStateList(ColorStateList colors) {
    summaryView.setTextColor(colors);
  }
  public void setPreferenceAsClickable(boolean isClickable)
  {
    // The background comes from the context theme's selectableItemBackground; if the attribute is
    // unresolved, getResourceId yields 0 and the background is cleared.
    if (isClickable) {
      outerContainer.setOnClickListener(clickListener);
      outerContainer.setOnLongClickListener(longClickListener);
      int[] attr = {R.attr.selectableItemBackground};
      TypedArray ta = getContext().obtainStyledAttributes(attr);
      int bgRes = ta.getResourceId(0, 0);
      outerContainer.setBackgroundResource(bgRes);
      ta.recycle();
    }
    else
    {
      outerContainer.setOnClickListener(null);
      outerContainer.setOnLongClickListener(null);
      outerContainer.setBackgroundResource(0);
    }
  }
  public void setAdditionalPreferenceLongClickListener(View.OnLongClickListener paramOnLongClickListener)
  {
    additionalLongClickListener = paramOnLongClickListener;
  }
  private void setThemeFonts(ResourceMarker resourceMarker)
  {
    // Any ResourceMarker that is not a DefaultResourceProvider makes this cast throw
    // ClassCastException; each typeface is applied only when non-null.
    DefaultResourceProvider provider = (DefaultResourceProvider) resourceMarker;
    if (CommonUtils.getRegularTypeface(provider.context) != null)
      setTitleFont(CommonUtils.getRegularTypeface(provider.context));
    if (CommonUtils.getLightTypeface(provider.context) != null)
      setSummaryFont(CommonUtils.getLightTypeface(provider.context));
  }
  public String getKey()
  {
    // Never returns null: a null or empty key gives "".
    if (!TextUtils.isEmpty(this.key))
      return this.key;
    return "";
  }

  public String getSummary()
  {
    // Spanned text is converted with toString, as is any other text.
    if ((this.summaryView.getText() instanceof SpannableString))
      return ((SpannableString)this.summaryView.getText()).toString();
    return this.summaryView.getText().toString();
  }

  public String getTitle()
  {
    if ((this.titleView.getText() instanceof SpannableString))
      return ((SpannableString)this.titleView.getText()).toString();
    return this.titleView.getText().toString();
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Visibility and theme are reapplied on each attach, so changes to hidden, theme or the
    // background id show up at that point.
    updateTitleVisibility();
    updateSummaryVisibility();
    applyTheme();
  }

  public void loadAttributes(Context context, AttributeSet attrs)
  {
    TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.Preference);
    String key           = attrsArray.getString(R.styleable.Preference_key);
    // Key and title override only when non-empty, but any non-null summary, even "", goes to
    // setSummary and so hides the summary view.
    if (!TextUtils.isEmpty(key)) {
      this.key = key;
    }
    String title = attrsArray.getString(R.styleable.Preference_cxPreferenceTitle);
    if (!TextUtils.isEmpty(title)) {
      titleView.setText(title);
    }
    String summary = attrsArray.getString(R.styleable.Preference_cxPreferenceSummary);
    if (summary != null) {
      setSummary(summary);
    }
    attrsArray.recycle();
  }

  public void onPreferenceClicked()
  {
  }

  public void setExternalBackgroundResId(int packagesKey)
  {
    this.externalBackgroundResId = packagesKey;
  }

  /**
   * Overloads View.setTag(Object); a String argument resolves here and drives the tag view instead
   * of storing a tag object. A null or empty tag hides the view.
   */
  public void setTag(String tag)
  {
    if (TextUtils.isEmpty(tag))
    {
      this.tagView.setVisibility(8);
      return;
    }
    this.tagView.setVisibility(0);
    this.tagView.setText(tag);
  }

  public final void updateSummaryVisibility()
  {
    // Example: setSummary("") or hidden == true leaves the summary view hidden.
    if ((!TextUtils.isEmpty(this.summary)) && (!this.hidden))
    {
      this.summaryView.setVisibility(0);
      return;
    }
    this.summaryView.setVisibility(8);
  }

  /**
   * With a null or empty key, shows a short toast and logs a warning naming the class and title,
   * then returns false so callers skip persisting.
   */
  public boolean checkKey()
  {
    if (TextUtils.isEmpty(this.key))
    {
      Toast.makeText(getContext(), getClass().getName() + " '" + getTitle() + "' has empty Key value", 0).show();
      Log.w("cxPref", getClass().getName() + " '" + getTitle() + "' has empty Key value");
      return false;
    }
    return true;
  }

  /**
   * For rows whose clicks must come from the inner layout, such as those left without outer
   * listeners by the constructor.
   */
  public void setInnerLayoutListeners() {
    this.innerLayout.setOnClickListener(this.clickListener);
    this.innerLayout.setOnLongClickListener(this.longClickListener);
  }

  public void applyTheme() {
    // The theme must implement ResourceProvider or the cast throws; fonts and image are skipped
    // when there is no provider.
    if (this.theme != null && ((ResourceProvider) this.theme).getProvider() != null) {
      ResourceMarker provider = ((ResourceProvider) this.theme).getProvider();
      setThemeFonts(provider);
      if (useWidgetImage) {
        setWidgetImageResId(((DefaultResourceProvider) provider).getDefaultResId());
      }
    }

    // Applied whether or not a theme is set.
    if (this.externalBackgroundResId != 0)
      this.innerLayout.setBackgroundResource(this.externalBackgroundResId);
  }

  public void clearOuterListeners() {
    this.outerContainer.setOnClickListener(null);
    this.outerContainer.setOnLongClickListener(null);
  }

  @Override
  public void setEnabled(boolean paramBoolean)
  {
    // Enabled state is pushed one level into the children of each widget frame that exists,
    // besides the outer container and inner views.
    super.setEnabled(paramBoolean);
    this.outerContainer.setEnabled(paramBoolean);
    setEnabledToInnerLayout(paramBoolean);
    ViewGroup header = (ViewGroup)findViewById(android.R.id.widget_frame);
    if (header != null) {
      header.setEnabled(paramBoolean);
      int i = 0;
      while (i < header.getChildCount()) {
        header.getChildAt(i).setEnabled(paramBoolean);
        i++;
      }
    }
    ViewGroup theHeader = (ViewGroup)findViewById(R.id.preference_widget_frame2);
    if (theHeader != null) {
      theHeader.setEnabled(paramBoolean);
      int i;
      for (i = 0; i < theHeader.getChildCount(); i++)
      {
        theHeader.getChildAt(i).setEnabled(paramBoolean);
      }
    }
  }

  public void setEnabledToInnerLayout(boolean enabled) {
    this.innerLayout.setEnabled(enabled);
    this.titleView.setEnabled(enabled);
    this.summaryView.setEnabled(enabled);
    this.tagView.setEnabled(enabled);
  }

  public void setKey(String paramString)
  {
    this.key = paramString;
  }

  public void setListPosition(int paramInt)
  {
  }

  public void setOnPreferenceClickListener(PreferenceClickHandler paramPreferenceClickHandler)
  {
    this.preferenceClickListener = paramPreferenceClickHandler;
  }

  public void setOnPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener paramOnSharedPreferenceChangeListener)
  {
    this.preferenceChangedListener = paramOnSharedPreferenceChangeListener;
  }

  public void setSummary(int paramInt)
  {
    // Resolves the string resource and goes through setSummary(String), so the summary field and
    // visibility stay in step.
    setSummary(getContext().getString(paramInt));
  }

  public void setResources(Resources paramResources)
  {
    this.resources = paramResources;
  }

  public void setTheme(Theme paramTheme)
  {
    this.theme = paramTheme;
  }

  public void setTitle(String paramString)
  {
    // Both setTitle overloads do nothing while titleLocked is set.
    if (!this.titleLocked)
    {
      this.titleView.setText(paramString);
      updateTitleVisibility();
    }
  }

  public void setTitle(int paramInt)
  {
    if (!this.titleLocked)
    {
      this.titleView.setText(getContext().getString(paramInt));
      updateTitleVisibility();
    }
  }

  public void setTitleFont(Typeface paramTypeface)
  {
    // Any exception from setTypeface is swallowed and the font stays as it was.
    try
    {
      this.titleView.setTypeface(paramTypeface);
      return;
    }
    catch (Exception localException)
    {
    }
  }

  public void setSummaryFont(Typeface paramTypeface)
  {
    try
    {
      this.summaryView.setTypeface(paramTypeface);
      return;
    }
    catch (Exception localException)
    {
    }
  }

  public void setSummary(String paramString)
  {
    // Field first, then view text, then visibility, because visibility reads the field.
    this.summary = paramString;
    this.summaryView.setText(this.summary);
    updateSummaryVisibility();
  }

  public void setUseDarkAppTheme(boolean paramBoolean)
  {
  }

  public void setWidgetImageResId(int paramInt)
  {
    // Zero or negative ids are ignored; otherwise a new ImageView built from the current resources
    // replaces every child of the frame found by that id.
    if (paramInt > 0)
    {
      ImageView localImageView = new ImageView(getContext());
      localImageView.setImageDrawable(this.resources.getDrawable(paramInt));
      ViewGroup localViewGroup = (ViewGroup)findViewById(16908312);
      localViewGroup.removeAllViews();
      localViewGroup.addView(localImageView);
    }
  }

  public final void updateTitleVisibility()
  {
    // Reads the title back from the view, so text set directly on titleView is also taken into
    // account.
    if ((!TextUtils.isEmpty(getTitle())) && (!this.hidden))
    {
      this.titleView.setVisibility(0);
      return;
    }
    this.titleView.setVisibility(8);
  }
}
