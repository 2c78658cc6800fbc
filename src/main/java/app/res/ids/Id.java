/*
 * View ids inside the shared dialog layout. They cover the title, subtitle and message, and
 * containers for the title buttons, message, custom list and extra message views. They also cover
 * the button panel with its positive, negative and neutral buttons.
 */
package app.res.ids;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class Id {
    public static final int drabedexDialog_additionalMessageViewContainer = R.id.drabedexDialog_additionalMessageViewContainer;
    public static final int drabedexDialog_alertSubtitle = R.id.drabedexDialog_alertSubtitle;
    public static final int drabedexDialog_alertTitle = R.id.drabedexDialog_alertTitle;
    public static final int drabedexDialog_btnNegative = R.id.drabedexDialog_btnNegative;
    public static final int drabedexDialog_btnNeutral = R.id.drabedexDialog_btnNeutral;
    /**
     * The neutral action has both a button id and an image id, so either view can be looked up.
     */
    public static final int drabedexDialog_btnNeutralImage = R.id.drabedexDialog_btnNeutralImage;
    public static final int drabedexDialog_btnPositive = R.id.drabedexDialog_btnPositive;
    /**
     * The button panel and its container have separate ids, so each can be found on its own.
     */
    public static final int drabedexDialog_buttonPanel = R.id.drabedexDialog_buttonPanel;
    public static final int drabedexDialog_buttonPanelContainer = R.id.drabedexDialog_buttonPanelContainer;
    public static final int drabedexDialog_drabedexDialog_layTitleButtons = R.id.drabedexDialog_drabedexDialog_layTitleButtons;
    public static final int drabedexDialog_layCustomListViewContainer = R.id.drabedexDialog_layCustomListViewContainer;
    public static final int drabedexDialog_layMessageContainer = R.id.drabedexDialog_layMessageContainer;
    public static final int drabedexDialog_layTitleContainer = R.id.drabedexDialog_layTitleContainer;
    public static final int drabedexDialog_message = R.id.drabedexDialog_message;
}
