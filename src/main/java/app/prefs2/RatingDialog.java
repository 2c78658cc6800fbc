/*
 * Shows an app-rating dialog that asks for a star rating and then changes its layout. A rating at
 * or above the threshold turns it into a prompt to open the rateUrl link and sends the stored poll
 * answers. A lower rating shows the feedback buttons and, when poll data is set, the poll. Star
 * ratings are written to the default preferences under pollQuestionAlt's identifier, and
 * submitFeedback reads each question's answer back from there and posts it with PollSender.
 * Callers set pollData, pollQuestion and pollQuestionAlt before the dialog is created and rated.
 * shouldShow counts sessions and opens the dialog only when the count allows.
 */
package app.prefs2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import app.poll.PollListener;
import app.poll.PollSender;
import app.security.CommonUtils;
import survey.poll.Question;
import survey.poll.Survey;

import com.drabedex.utils.poll.view.PollMultipleSelectionView;

import java.util.Map;

import app.util.TextBuilder;

public class RatingDialog extends AppCompatDialog implements RatingBar.OnRatingBarChangeListener, View.OnClickListener
{
    /**
     * Settings read by the dialog: the context, optional listeners, the link opened on the second
     * rate tap, and the session and threshold values that the dialog constructor copies.
     */
    public static class RatingConfig
    {
        public final Context            context;
        public       FeedbackListener   feedbackListener;
        public       DismissListener    dismissListener;
        public       PollResultListener pollListener;
        public       String             rateUrl;
        /**
         * With 1 the dialog opens on every shouldShow call and the never button starts hidden;
         * with N above 1 it opens on every Nth counted call.
         */
        public       int                minSessions    = 1;
        /**
         * Ratings greater than or equal to this value take the high branch in onClick; with the
         * default of 1, any rating of one star or more is high.
         */
        public       float              ratingThreshold = 1f;

        public RatingConfig(Context context)
        {
            this.context = context;
            // The default link is the market details prefix with this app's package name appended,
            // so it points at the app's own listing.
            this.rateUrl = TextBuilder.newBuilder("market://details?id=").append(context.getPackageName()).toString();
        }

        /**
         * Marker type with no methods; the dialog only reads it from the config into a local.
         */
        public interface DismissListener
        {

        }

        /**
         * Marker type with no methods; onClick casts the configured instance to
         * RatingFeedbackListener, so a low rating needs that class or no listener at all.
         */
        public interface FeedbackListener
        {

        }

        /**
         * Marker type with no methods; only read from the config inside the submit listener.
         */
        public interface PollResultListener
        {

        }
    }

    /**
     * Counts shouldShow calls since the dialog was last shown; its range and reset rules are in
     * shouldShow.
     */
    private static final String COUNT_PREF   = "session_count";
    /**
     * Set to true by setNeverShowAgain; shouldShow skips counting and showing while it is set,
     * unless minSessions is 1.
     */
    private static final String NEVER_PREF   = "show_never";
    /**
     * Name of the preferences file that isNeverShown reads.
     */
    private static final String PREFS_NAME   = "abcd_2";

    public SharedPreferences prefs;
    public Context           context;

    public RatingConfig config;
    /**
     * Copied once in the constructor, so later changes to the config's fields have no effect on
     * this dialog.
     */
    public int minSessions;
    public float ratingThreshold;

    /**
     * Source of the poll name, its questions and its extra results; submitFeedback and
     * addPollAnswer dereference it.
     */
    public Survey pollData;
    public Question pollQuestion;
    /**
     * Its identifier is the preference key that stores the star rating, so it must be set before
     * the user touches the rating bar.
     */
    public Question pollQuestionAlt;

    public TextView titleView;
    public Button   rateAppButton;
    public TextView feedbackCancelView;
    public Button   rateLaterButton;
    public Button   rateNeverButton;
    public Button   sendPollButton;
    public TextView thankYouText;
    /**
     * Records which branch the last rate tap took.
     */
    public boolean  ratingHigh = true;
    /**
     * Makes the rate action two-step: the first tap evaluates the rating, and any later tap opens
     * the link and dismisses.
     */
    public boolean  rateClicked;
    public RatingBar ratingBar;
    public ImageView iconView;
    public ViewGroup buttonsGroup;
    public ViewGroup feedbackButtonsGroup;
    public PollMultipleSelectionView pollView;
    public ImageView rateOnPlayImage;

    public RatingDialog(Context context, final RatingConfig config)
    {
        super(context);
        this.context = context;
        this.config = config;

        minSessions = config.minSessions;
        ratingThreshold = config.ratingThreshold;
    }

    /**
     * Reads the never flag from the PREFS_NAME file, defaulting to false when the key has never
     * been written.
     */
    public static boolean isNeverShown(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        return prefs.getBoolean(NEVER_PREF, false);
    }

    public final void setNeverShowAgain()
    {
        // Reassigns the shared prefs field and writes with commit, so the flag is stored
        // synchronously before the method returns.
        prefs = CommonUtils.getPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(NEVER_PREF, true);
        editor.commit();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v)
    {
        // Every clickable view registered in onCreate routes here, and the branch is chosen by
        // view id.
        if (v.getId() == ViewIds.dialog_rating_btnRateNever)
        {
            dismiss();
            // The flag is written after dismiss, so the dialog closes even if the write is slow.
            setNeverShowAgain();
        }
        else if (v.getId() == ViewIds.dialog_rating_btnRateLater)
            dismiss();
        else if (v.getId() == ViewIds.dialog_rating_btnSendPoll) {
            // Sends the answers, then dismisses and sets the never flag.
            submitFeedback(true);
        }
        else if (v.getId() == ViewIds.dialog_rating_button_feedback_cancel) {
            dismiss();
        }
        else if (v.getId() == ViewIds.dialog_rating_button_rateApp
                || v.getId() == ViewIds.dialog_rating_img_RateOnGooglePlay)
        {
            // Second tap: opens the link and dismisses whether or not an activity could handle it.
            if (rateClicked)
            {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(config.rateUrl));

                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    // ActivityNotFoundException means no installed app handles the link's scheme;
                    // a short toast is shown instead and the dialog still closes.
                    Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
            else
            {
                // Set before the branch, so the next tap on the rate button or the store image
                // opens the link whichever branch runs now.
                rateClicked = true;
                // With a threshold of 4, a rating of 4 or 5 takes the high branch and 3 takes the
                // low one.
                if (ratingBar.getRating() >= ratingThreshold)
                {
                    ratingHigh = true;
                    rateClicked = true;
                    // Hides the title, icon and rating bar and shows the store image, which is
                    // also wired to the rate action.
                    titleView.setVisibility(View.GONE);
                    iconView.setVisibility(View.GONE);
                    ratingBar.setVisibility(View.GONE);
                    rateOnPlayImage.setVisibility(View.VISIBLE);

                    rateAppButton.setText(getContext().getString(ResourceIds.cx_appRating_RateOnGp));
                    Drawable drawable = getContext().getResources().getDrawable(DrawableIds.ic_launcher_play_store_small);
                    rateAppButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    // The padding value is in pixels.
                    rateAppButton.setCompoundDrawablePadding(16);

                    thankYouText.setVisibility(View.VISIBLE);
                    rateNeverButton.setVisibility(View.VISIBLE);
                    rateLaterButton.setVisibility(View.GONE);

                    feedbackButtonsGroup.setVisibility(View.GONE);
                    buttonsGroup.setVisibility(View.VISIBLE);
                    pollView.b();

                    // Sends the answers without dismissing, so the store prompt stays on screen
                    // for the second tap.
                    submitFeedback(false);
                }
                else
                {
                    ratingHigh = false;
                    // Creates the listener lazily around this dialog when none is configured, so
                    // the cast below then holds.
                    if (config.feedbackListener == null)
                        config.feedbackListener = new RatingFeedbackListener(this);
                    RatingConfig.FeedbackListener feedbackListener = config.feedbackListener;
                    ratingBar.getRating();
                    // The dialog wrapped by the listener; when it was created lazily, this is this
                    // same dialog.
                    RatingDialog dialog = ((RatingFeedbackListener) feedbackListener).dialog;
                    // Switch the dialog to the poll when poll data is set
                    if (dialog.pollData != null)
                    {
                        dialog.pollView.setVisibility(View.VISIBLE);
                        dialog.feedbackButtonsGroup.setVisibility(View.GONE);
                        dialog.buttonsGroup.setVisibility(View.VISIBLE);
                        dialog.iconView.setVisibility(View.GONE);
                        dialog.titleView.setVisibility(View.GONE);
                        dialog.ratingBar.setVisibility(View.GONE);
                    }
                    pollView.b();
                    // These run after the poll switch above, so in both cases the final state is
                    // the feedback group visible and the buttons group gone.
                    feedbackButtonsGroup.setVisibility(View.VISIBLE);
                    buttonsGroup.setVisibility(View.GONE);
                }

                RatingConfig.DismissListener dismissListener = config.dismissListener;
                // Runs after either branch, so a single rate tap already stops future automatic
                // showing.
                setNeverShowAgain();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; both the platform call and the
        // support call are made.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutIds.cxrating_dialog_rateapp);
        // Back presses and outside touches do not close the dialog, so only the buttons dismiss
        // it.
        setCancelable(false);
        prefs = CommonUtils.getPreferences(context);

        titleView = findViewById(ViewIds.dialog_rating_title);
        rateNeverButton = findViewById(ViewIds.dialog_rating_btnRateNever);
        rateLaterButton = findViewById(ViewIds.dialog_rating_btnRateLater);
        sendPollButton = findViewById(ViewIds.dialog_rating_btnSendPoll);
        feedbackCancelView = findViewById(ViewIds.dialog_rating_button_feedback_cancel);
        ratingBar = findViewById(ViewIds.dialog_rating_rating_bar);
        iconView = findViewById(ViewIds.dialog_rating_icon);
        buttonsGroup = findViewById(ViewIds.dialog_rating_buttons);
        feedbackButtonsGroup = findViewById(ViewIds.dialog_rating_feedback_buttons);
        pollView = findViewById(ViewIds.dialog_rating_Poll);
        rateAppButton = findViewById(ViewIds.dialog_rating_button_rateApp);
        thankYouText = findViewById(ViewIds.dialog_rating_text_ThankYou);
        rateOnPlayImage = findViewById(ViewIds.dialog_rating_img_RateOnGooglePlay);

        // Only a question assigned before the dialog is created reaches the poll view.
        if (pollQuestion != null) {
            pollView.setQuestion(pollQuestion);
        }

        // If loading the icon fails, the stack trace is printed and the icon view keeps its layout
        // image.
        try {
            Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
            iconView.setImageDrawable(icon);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // All clickable views share onClick, which tells them apart by id.
        ratingBar.setOnRatingBarChangeListener(this);
        rateLaterButton.setOnClickListener(this);
        rateNeverButton.setOnClickListener(this);
        sendPollButton.setOnClickListener(this);
        feedbackCancelView.setOnClickListener(this);
        rateAppButton.setOnClickListener(this);
        rateOnPlayImage.setOnClickListener(this);

        // The never button starts hidden here; the high-rating branch of onClick shows it again.
        if (minSessions == 1)
            rateNeverButton.setVisibility(View.GONE);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // A user's fractional rating is rounded up on the bar, for example 3.5 becomes 4.
        if (fromUser)
            ratingBar.setRating((float) Math.ceil(rating));

        // The rate button appears after the first rating change.
        rateAppButton.setVisibility(View.VISIBLE);
        // Stores the rating rounded up as text, for example 3.5 is stored as "4", with commit so
        // submitFeedback can read it back.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(pollQuestionAlt.getIdentifier(), Integer.toString((int) Math.ceil(rating))).commit();

        // The title match uses the rating exactly as passed in, so only whole values from 1 to 5
        // select a title text.
        if (rating == 1f)
            titleView.setText(getContext().getString(ResourceIds.cx_appRating_rate1));
        else if (rating == 2f)
            titleView.setText(getContext().getString(ResourceIds.cx_appRating_rate2));
        else if (rating == 3f)
            titleView.setText(getContext().getString(ResourceIds.cx_appRating_rate3));
        else if (rating == 4f)
            titleView.setText(getContext().getString(ResourceIds.cx_appRating_rate4));
        else if (rating == 5f)
            titleView.setText(getContext().getString(ResourceIds.cx_appRating_rate5));
    }

    @Override
    public void show()
    {
        // Opens the dialog without the network check or session counting that shouldShow applies.
        super.show();
    }

    /**
     * Collects the stored poll answers and posts them; if dismiss is true it also closes the
     * dialog and sets the never flag.
     */
    public final void submitFeedback(boolean dismiss)
    {
        // Passed to the sender, and called directly with 1 when nothing is answered.
        RatingDialogPollListener listener = new RatingDialogPollListener(this)
        {
            @Override
            public void onSubmitted(int result)
            {
                RatingConfig.PollResultListener pollListener = RatingDialog.this.config.pollListener;
            }
        };

        PollSender sender = new PollSender(pollData.name);
        sender.setListener(listener);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean hasAnswers = false;

        // Each question's answer is stored under the poll name, an underscore and the question
        // key: poll "p" with key "q1" reads "p_q1".
        for (int i = 0; i < pollData.questions.length; i++) {
            String prefKey = pollData.name + "_" + pollData.questions[i].key;
            String str = prefs.getString(prefKey, "");
            // A value such as "a#b" is split and trimmed, and each piece is added as a separate
            // entry under the same question key.
            if (str.contains("#")) {
                String[] values = CommonUtils.splitAndTrim(str, "#");
                for (int j = 0; j < values.length; j++) {
                    sender.addEntry(pollData.questions[i].key, new String(values[j]));
                    hasAnswers = true;
                }
            } else {
                // Empty or missing answers are skipped, so an unanswered question adds nothing.
                if (!TextUtils.isEmpty(str)) {
                    sender.addEntry(pollData.questions[i].key, new String(str));
                    hasAnswers = true;
                }
            }
        }

        // Nothing answered: report the result without sending the form
        if(!hasAnswers) {
            listener.onSubmitted(1);
        } else {
            // Extra results from addPollAnswer are added only when at least one question was
            // answered.
            for(Map.Entry<String, String> entry : pollData.results.entrySet()) {
                sender.addEntry(entry.getKey(), entry.getValue());
            }

            sender.setListener(listener);
            sender.showProgress = false;
            // Posts to the pollServerUrl resource joined with the sender's url and
            // "/formResponse", with no progress shown.
            sender.new PollSendTask(context).execute(
                    TextBuilder.build(new StringBuilder(getContext().getString(ResourceIds.pollServerUrl)), sender.url, "/formResponse"));
        }

        // Runs whether or not anything was sent.
        if(dismiss) {
            dismiss();
            setNeverShowAgain();
        }
    }

    public boolean shouldShow()
    {
        // Without a network connection, returns false without touching the counter.
        if (!CommonUtils.isNetworkConnected(getContext()))
            return false;

        boolean doShow = false;
        if (minSessions == 1)
            doShow = true;
        else
        {
            prefs = CommonUtils.getPreferences(context);
            // While the never flag is set, nothing is counted or shown unless minSessions is 1.
            if (!prefs.getBoolean(NEVER_PREF, false))
            {
                // Starts at 1 when unset. With minSessions 3: a stored 1 becomes 2, 2 becomes 3,
                // and at 3 the dialog shows and the count resets to 1, so it shows on every third
                // call.
                int counter = prefs.getInt(COUNT_PREF, 1);
                SharedPreferences.Editor editor = prefs.edit();

                if (minSessions == counter)
                {
                    doShow = true;

                    editor.putInt(COUNT_PREF, 1);
                    editor.commit();
                }
                else if (minSessions > counter)
                {
                    editor.putInt(COUNT_PREF, counter + 1);
                    editor.commit();
                }
                else
                {
                    // A count above minSessions, for example after minSessions was lowered,
                    // restarts the count at 2.
                    editor.putInt(COUNT_PREF, 2);
                    editor.commit();
                }
            }
        }

        if (doShow)
        {
            // Calls the base show directly, because show here adds nothing.
            super.show();
            return true;
        }

        return false;
    }

    /**
     * Needs pollData set first; a repeated key replaces its earlier value, as Map.put does.
     */
    public void addPollAnswer(String key, String value) {
        if(pollData == null)
            throw new IllegalStateException("Set Poll data first");

        pollData.results.put(key, value);
    }
}
