/*
 * Builds a Dialog from public fields that are set beforehand, then reports which button closed it.
 * createDialog fills the title, subtitle, message, three text buttons and an image button from the
 * layout. It places an optional custom view either in the list area or under the message, stacks
 * long button labels vertically and sets paddings according to which texts exist. Button listeners
 * store a button id in result and call onDismiss, which hands the id to one listener and sets
 * dismissHandled so the Dialog's own dismiss callback adds nothing. show clears that flag and
 * rebuilds the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.DialogResultHandler;
import ui.dialog.DialogWrapper;
import app.res.ids.Attr;
import app.res.ids.Dimen;
import app.res.ids.Id;
import app.security.CommonUtils;

public class DialogController implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener
{
  public CharSequence title;
  public TextView titleView;
  public CharSequence subtitle;
  public TextView subtitleView;
  public CharSequence message;
  public CharSequence positiveText;
  public CharSequence negativeText;
  public CharSequence neutralText;
  /**
   * Drawable resource for the neutral image button; 0 leaves the image button unconfigured.
   */
  public int neutralImageRes;

  public View customView;
  /**
   * Layout resource inflated as the custom view; when nonzero it takes precedence over customView.
   */
  public int customLayoutRes;
  public Context context;

  public CustomViewListener customViewListener;
  /**
   * When set, it replaces the click handlers of both neutral buttons.
   */
  public View.OnClickListener extraClickListener;
  /**
   * Id of the button that closed the dialog, one of the DialogInterface BUTTON_ constants;
   * createDialog resets it and onDismiss reports it.
   */
  public int result;
  public BooleanResultListener booleanResultListener;
  /**
   * The object must also implement DialogResultHandler, because onDismiss and the back-key handler
   * cast it to that type and would throw ClassCastException otherwise.
   */
  public ResultListener resultListener;
  public Dialog dialog;
  public DialogWrapper layout;
  public DialogViews views = new DialogViews();

  public boolean showPositive = true;
  public boolean showNegative = true;
  /**
   * Gives resultListener priority over booleanResultListener in onDismiss, and is required for
   * either neutral button to be visible.
   */
  public boolean useResultCallback = false;
  public boolean useButtonPanelBackground = false;
  public boolean useTitleBackground = false;
  public boolean adjustSoftInput = false;

  /**
   * Set by the first onDismiss call so later calls for the same showing deliver nothing; show
   * clears it.
   */
  public boolean dismissHandled = false;
  public boolean forceCustomList = false;

  public boolean reduceTopPadding;
  public boolean reduceSidePadding;

  public DialogController(Context context)
  {
    this.context = context;
    positiveText = context.getString(android.R.string.ok);
    negativeText = context.getString(android.R.string.cancel);
  }

  /**
   * Before createDialog the label is only stored and applied at creation; afterwards the live
   * button is updated as well.
   */
  public void setPositiveText(CharSequence positiveText)
  {
    this.positiveText = positiveText;
    if(this.views.positiveButton != null)
    {
      this.views.positiveButton.setText(this.positiveText);
    }
  }

  public void setTitle(CharSequence title)
  {
    this.title = title;
    if(titleView != null)
    {
      titleView.setText(this.title);
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    result = which;
  }

  @Override
  public void onDismiss(DialogInterface dialog)
  {
    // Reporting order is as follows. With useResultCallback and a resultListener, the raw id goes
    // to the handler. Otherwise a boolean listener gets true only for BUTTON_POSITIVE. Otherwise
    // the handler gets the id. Example: useResultCallback is false, both listeners are set and
    // result is BUTTON_NEUTRAL, so booleanResultListener gets false and the handler gets nothing.
    if (!dismissHandled)
    {
      if(useResultCallback && resultListener != null)
      {
        ((DialogResultHandler) resultListener).onDialogResult(result);
      }
      else if(booleanResultListener != null)
      {
        booleanResultListener.onResult(result == DialogInterface.BUTTON_POSITIVE);
      }
      else if(resultListener != null)
      {
        ((DialogResultHandler) resultListener).onDialogResult(result);
      }
    }
    // The flag is set even when nothing was reported, so a repeated call is ignored, such as the
    // Dialog's own callback after a button listener already called onDismiss.
    dismissHandled = true;
  }

  public Dialog createDialog(Bundle savedInstanceState)
  {
    // Default outcome: a dismissal without any button click reports BUTTON_NEGATIVE, or false to a
    // boolean listener.
    result = DialogInterface.BUTTON_NEGATIVE;
    dialog = new Dialog(context);
    Window window = dialog.getWindow();
    // Window features must be requested before content is set, so this precedes setContentView.
    window.requestFeature(Window.FEATURE_NO_TITLE);
    layout = new DialogWrapper(dialog);
    dialog.setContentView(layout.getLayoutId());
    titleView = (TextView) dialog.findViewById(Id.drabedexDialog_alertTitle);
    titleView.setText(title);
    subtitleView = (TextView) dialog.findViewById(Id.drabedexDialog_alertSubtitle);
    subtitleView.setText(subtitle);
    if (TextUtils.isEmpty(subtitle))
    {
      subtitleView.setVisibility(View.GONE);
    }
    else
    {
      subtitleView.setVisibility(View.VISIBLE);
    }
    views.titleContainer = (ViewGroup) dialog.findViewById(Id.drabedexDialog_layTitleContainer);
    views.titleButtonsContainer = (ViewGroup) dialog.findViewById(Id.drabedexDialog_drabedexDialog_layTitleButtons);
    TextView messageTextView = (TextView)dialog.findViewById(Id.drabedexDialog_message);
    messageTextView.setText(message);
    if (!TextUtils.isEmpty(message) && message.toString().contains("http://"))
    {
      messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    messageTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    // Positive button text is emphasized, the other two use the regular style
    Button layoutPositive = (Button) layout.dialog.findViewById(Id.drabedexDialog_btnPositive);
    Button layoutNegative = (Button) layout.dialog.findViewById(Id.drabedexDialog_btnNegative);
    Button layoutNeutral = (Button) layout.dialog.findViewById(Id.drabedexDialog_btnNeutral);
    CommonUtils.applyTypeface(layoutPositive, CommonUtils.getTypeface(layout.dialog.getContext()), 1);
    CommonUtils.applyTypeface(layoutNegative, CommonUtils.getTypeface(layout.dialog.getContext()), 0);
    CommonUtils.applyTypeface(layoutNeutral, CommonUtils.getTypeface(layout.dialog.getContext()), 0);
    views.positiveButton = (Button) dialog.findViewById(Id.drabedexDialog_btnPositive);
    views.positiveButton.setText(positiveText);
    views.positiveButton.setOnClickListener(new PositiveButtonListener(this));
    views.positiveButton.setVisibility(showPositive ? View.VISIBLE : View.GONE);
    views.negativeButton = (Button) dialog.findViewById(Id.drabedexDialog_btnNegative);
    views.negativeButton.setText(negativeText);
    views.negativeButton.setOnClickListener(new NegativeButtonListener(this));
    views.negativeButton.setVisibility(showNegative ? View.VISIBLE : View.GONE);
    views.neutralButton = (Button) dialog.findViewById(Id.drabedexDialog_btnNeutral);
    views.neutralButton.setText(neutralText);
    views.neutralButton.setOnClickListener(new NeutralButtonListener(this));
    // Example: useResultCallback true with neutralText "Later" shows the button; useResultCallback
    // false or an empty label hides it.
    views.neutralButton.setVisibility(!useResultCallback || TextUtils.isEmpty(neutralText) ? View.GONE : View.VISIBLE);
    if(extraClickListener != null)
    {
      // This replaces the NeutralButtonListener, so a neutral click then neither records
      // BUTTON_NEUTRAL nor dismisses unless the supplied listener does.
      views.neutralButton.setOnClickListener(extraClickListener);
    }

    views.neutralImageButton = (ImageButton) dialog.findViewById(Id.drabedexDialog_btnNeutralImage);
    if(neutralImageRes != 0)
    {
      views.neutralImageButton.setImageResource(neutralImageRes);
      views.neutralImageButton.setOnClickListener(new NeutralImageButtonListener(this));
      views.neutralImageButton.setVisibility(!useResultCallback ? View.GONE : View.VISIBLE);

      if(extraClickListener != null)
      {
        views.neutralImageButton.setOnClickListener(extraClickListener);
      }
    }

    View addHostView = null;
    if (customLayoutRes != 0)
    {
      LayoutInflater inflater = (LayoutInflater) context
              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      addHostView = inflater.inflate(customLayoutRes, null);
    }
    else if(customView != null)
    {
      // A View may have only one parent and addView throws IllegalStateException otherwise, so a
      // customView reused from an earlier showing is detached first.
      if(customView.getParent() != null)
      {
        ((ViewGroup)customView.getParent()).removeView(customView);
      }
      addHostView = customView;
    }

    views.additionalMessageContainer = (ViewGroup) dialog.findViewById(Id.drabedexDialog_additionalMessageViewContainer);
    views.customListContainer = (ViewGroup) dialog.findViewById(Id.drabedexDialog_layCustomListViewContainer);
    views.messageContainer = (ViewGroup) dialog.findViewById(Id.drabedexDialog_layMessageContainer);
    boolean containsAdditionalView = false;
    boolean containsCustomList = false;
    if(addHostView != null)
    {
      if(customViewListener != null)
      {
        customViewListener.onCustomViewCreated(addHostView);
      }
      // A ListView at any depth, or forceCustomList, puts the view in the list container and hides
      // the message container, so the message text is not shown. Otherwise the view goes under the
      // message.
      if (containsListView(addHostView) || forceCustomList)
      {
        containsAdditionalView = true;
        containsCustomList = true;
        views.customListContainer.setVisibility(View.VISIBLE);
        views.customListContainer.removeAllViews();
        views.customListContainer.addView(addHostView);
        views.messageContainer.setVisibility(View.GONE);
      }
      else
      {
        containsAdditionalView = true;
        views.additionalMessageContainer.setVisibility(View.VISIBLE);
        views.additionalMessageContainer.removeAllViews();
        views.additionalMessageContainer.addView(addHostView);
        views.customListContainer.setVisibility(View.GONE);
      }
    }
    else
    {
      views.customListContainer.setVisibility(View.GONE);
      views.additionalMessageContainer.setVisibility(View.GONE);
      // Without a custom view, the message area is kept only when there is message text.
      if (TextUtils.isEmpty(message))
      {
        views.messageContainer.setVisibility(View.GONE);
      }
    }

    // The neutral buttons do not count here: with positive and negative hidden, the whole panel
    // goes, neutral buttons included.
    if (!showPositive && !showNegative)
    {
      dialog.findViewById(Id.drabedexDialog_buttonPanel).setVisibility(View.GONE);
    }

    // getDimension returns pixels already scaled for the display; the cast drops the fraction.
    int marginNormal = (int) context.getResources().getDimension(Dimen.drabedex_dialogPadding_material);

    views.buttonPanelContainer = (LinearLayout) dialog.findViewById(Id.drabedexDialog_buttonPanelContainer);

    // If any label is wider than 100 dp, the row is rebuilt as a vertical stack in the order
    // positive, neutral, negative, image button. Labels that wrap or exceed 240 dp are aligned to
    // the end edge.
    if (isLongText(views.positiveButton) || isLongText(views.neutralButton) || isLongText(views.negativeButton))
    {
      views.buttonPanelContainer.setOrientation(LinearLayout.VERTICAL);
      views.buttonPanelContainer.removeAllViews();
      if (views.positiveButton.getLineCount() > 1 || isVeryLongText(views.positiveButton))
      {
        views.positiveButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
      }
      views.buttonPanelContainer.addView(views.positiveButton);

      if (views.neutralButton.getLineCount() > 1 || isVeryLongText(views.neutralButton))
      {
        views.neutralButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
      }
      views.buttonPanelContainer.addView(views.neutralButton);

      if (views.negativeButton.getLineCount() > 1 || isVeryLongText(views.negativeButton))
      {
        views.negativeButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
      }

      views.buttonPanelContainer.addView(views.negativeButton);

      views.buttonPanelContainer.addView(views.neutralImageButton);
    }

    if (useButtonPanelBackground)
    {
      applyPanelBackground(dialog.findViewById(Id.drabedexDialog_buttonPanel));
    }
    if (useTitleBackground)
    {
      applyPanelBackground(views.titleContainer);
    }

    // Padding depends on which texts exist: title only, message only, or both; with neither, the
    // layout's own padding is kept. Title only without a custom view pads the title evenly.
    if (TextUtils.isEmpty(message) && !TextUtils.isEmpty(title))
    {
      if (!containsAdditionalView)
      {
        views.titleContainer.setPadding(marginNormal, marginNormal, marginNormal, marginNormal);
      }
      else if(containsAdditionalView)
      {
        int marginTitleMessage = (int) context.getResources().getDimension(Dimen.drabedex_dialogTitleMessagePadding);
        // With a title background, the title keeps its bottom padding; without one, the gap below
        // the title comes from the content's top padding.
        if (useTitleBackground)
        {
          views.titleContainer.setPadding(marginNormal, marginNormal, marginNormal, marginNormal);
        }
        else
        {
          views.titleContainer.setPadding(marginNormal, marginNormal, marginNormal, 0);
        }
        if(containsCustomList)
        {
          int marginBottom = marginNormal;
          int marginSide = marginNormal;
          // reduceTopPadding clears the list's bottom padding, and reduceSidePadding clears its
          // left and right padding. Example: with both false, three sides get marginNormal and the
          // top gets marginTitleMessage, or 0 under a title background.
          if (reduceTopPadding)
          {
            marginBottom = 0;
          }
          if (reduceSidePadding)
          {
            marginSide = 0;
          }
          if(useTitleBackground)
          {
            views.customListContainer.setPadding(marginSide, 0, marginSide, marginBottom);
          }
          else
          {
            views.customListContainer.setPadding(marginSide, marginTitleMessage, marginSide, marginBottom);
          }
        }
        else
        {
          views.messageContainer.setPadding(marginNormal, marginTitleMessage, marginNormal, marginNormal);
        }
      }
    }
    else if (!TextUtils.isEmpty(message) && TextUtils.isEmpty(title))
    {
      // A message with no title hides the title row and pads the message evenly.
      views.titleContainer.setVisibility(View.GONE);
      views.messageContainer.setPadding(marginNormal, marginNormal, marginNormal, marginNormal);
    }
    else if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(title))
    {
      int marginTitleMessage = (int) context.getResources().getDimension(Dimen.drabedex_dialogTitleMessagePadding);
      if (useTitleBackground)
      {
        views.titleContainer.setPadding(marginNormal, marginNormal, marginNormal, marginNormal);
      }
      else
      {
        views.titleContainer.setPadding(marginNormal, marginNormal, marginNormal, 0);
      }
      views.messageContainer.setPadding(marginNormal, marginTitleMessage, marginNormal, marginNormal);
    }
    dialog.setOnKeyListener(new DialogKeyListener(this));

    if (savedInstanceState != null)
    {
      // This runs after all views exist, so saved view state can be matched to them.
      dialog.onRestoreInstanceState(savedInstanceState);
    }

    if(adjustSoftInput)
    {
      // Keeps the soft keyboard visible and pans the window instead of resizing it.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    // Registered last; the button listeners also call onDismiss directly, and dismissHandled stops
    // this callback from reporting again.
    dialog.setOnDismissListener(this);
    return dialog;
  }

  /**
   * Each call builds a new Dialog; clearing dismissHandled first lets this showing report its
   * result.
   */
  public void show(Bundle savedInstanceState)
  {
    dismissHandled = false;
    createDialog(savedInstanceState);
    dialog.show();
  }

  /**
   * Converts the measured label width from pixels to dp (densityDpi / 160) and compares it with
   * 240. Example: 600 px at 480 dpi gives 3 px per dp, so 200 dp, which is not very long but is
   * over isLongText's 100.
   */
  public final boolean isVeryLongText(Button b)
  {
    if (b.getText() == null && b.getText().length() == 0)
    {
      return false;
    }
    float px = b.getPaint().measureText(b.getText().toString());

    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    float pxPerDP = metrics.densityDpi / 160f;

    float pt = px / pxPerDP;

    return pt > 240;
  }

  /**
   * Depth-first search of the view tree that stops at the first ListView.
   */
  public final boolean containsListView(View v)
  {
    if (v instanceof ListView)
    {
      return true;
    }
    else if (v instanceof ViewGroup)
    {
      ViewGroup group = (ViewGroup) v;
      for (int i = 0; i < group.getChildCount(); i++)
      {
        if (containsListView(group.getChildAt(i)))
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Resolves the theme attribute buttonsPanelBackground to a drawable and sets it on v; the
   * TypedArray is recycled after reading, and any exception is caught and printed.
   */
  public final void applyPanelBackground(View v)
  {
    try
    {
      int[] attrs = new int[]{Attr.buttonsPanelBackground};
      Theme theme = context.getTheme();
      TypedArray typedArray = theme.obtainStyledAttributes(attrs);
      typedArray.getResourceId(0, 0);
      Drawable background = typedArray.getDrawable(0);
      typedArray.recycle();

      v.setBackgroundDrawable(background);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Same pixel-to-dp measurement as isVeryLongText with a 100 dp limit; it decides whether the
   * buttons stack vertically.
   */
  public final boolean isLongText(Button b)
  {
    if (b.getText() == null && b.getText().length() == 0)
    {
      return false;
    }
    float px = b.getPaint().measureText(b.getText().toString());

    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    float pxPerDP = metrics.densityDpi / 160f;

    float pt = px / pxPerDP;

    return pt > 100;
  }

  public boolean isShowing()
  {
    return dialog != null && dialog.isShowing();
  }

  /**
   * View references filled in by createDialog and replaced on every call; they are null until
   * then.
   */
  public class DialogViews
  {
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public ImageButton neutralImageButton;
    public ViewGroup titleButtonsContainer;
    public ViewGroup titleContainer;
    public ViewGroup additionalMessageContainer;
    public ViewGroup customListContainer;
    public ViewGroup messageContainer;
    public LinearLayout buttonPanelContainer;
  }
}
