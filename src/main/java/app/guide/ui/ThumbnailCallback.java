/*
 * Listener that GuideAdapter attaches to each video thumbnail request, holding that row's progress
 * bar and thumbnail view.
 */
package app.guide.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.imageloader.BitmapRequest;

public class ThumbnailCallback implements BitmapRequest.RequestListener {

    public final ProgressBar progressBar;
    public final ImageView thumbnail;

    public ThumbnailCallback(GuideAdapter guideAdapter, ProgressBar progressBar, ImageView thumbnail) {
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onComplete() {

    }
}
