/*
 * Feedback listener that only holds its dialog, which RatingDialog reads back by casting.
 */
package app.prefs2;

public class RatingFeedbackListener implements RatingDialog.RatingConfig.FeedbackListener
{
    public final RatingDialog dialog;

    public RatingFeedbackListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
