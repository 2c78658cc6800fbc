/*
 * View ids for the rating dialog: its title, icon, rating bar, thank-you text and poll area, plus
 * the buttons for rating, rating later or never, sending the poll and cancelling feedback.
 */
package app.prefs2;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class ViewIds {
    public static final int dialog_rating_Poll = R.id.dialog_rating_Poll;
    /**
     * Later and never have separate ids, so code can find and handle each button on its own.
     */
    public static final int dialog_rating_btnRateLater = R.id.dialog_rating_btnRateLater;
    public static final int dialog_rating_btnRateNever = R.id.dialog_rating_btnRateNever;
    public static final int dialog_rating_btnSendPoll = R.id.dialog_rating_btnSendPoll;
    public static final int dialog_rating_button_feedback_cancel = R.id.dialog_rating_button_feedback_cancel;
    public static final int dialog_rating_button_rateApp = R.id.dialog_rating_button_rateApp;
    /**
     * The main buttons and the feedback buttons have separate container ids, so each group can be
     * found as one view.
     */
    public static final int dialog_rating_buttons = R.id.dialog_rating_buttons;
    public static final int dialog_rating_feedback_buttons = R.id.dialog_rating_feedback_buttons;
    public static final int dialog_rating_icon = R.id.dialog_rating_icon;
    public static final int dialog_rating_img_RateOnGooglePlay = R.id.dialog_rating_img_RateOnGooglePlay;
    public static final int dialog_rating_rating_bar = R.id.dialog_rating_rating_bar;
    public static final int dialog_rating_text_ThankYou = R.id.dialog_rating_text_ThankYou;
    public static final int dialog_rating_title = R.id.dialog_rating_title;
}
