/*
 * Keeps the rating dialog it was built for and forwards each poll result code to the subclass's
 * onSubmitted.
 */
package app.prefs2;

import app.poll.PollListener;

/**
 * The rating dialog's listener for sending its poll; PollSender reports a failed send through
 * onPollResult.
 */
public abstract class RatingDialogPollListener implements PollListener
{
    public final RatingDialog dialog;

    public RatingDialogPollListener(RatingDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onPollResult(int result)
    {
        // The code passes through unchanged, so onSubmitted sees success and failure codes alike.
        onSubmitted(result);
    }

    public abstract void onSubmitted(int result);
}
