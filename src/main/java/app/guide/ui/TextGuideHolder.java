/*
 * Fills a text guide row from its entry. When the entry names an image, it shows a divider and a
 * progress view in place of the subtitle and asks the cache for the file. onFileReady then shows
 * the decoded file. If no file arrives, onFileReady hides the progress and image views, as onError
 * does. Each callback acts only while the image view's tag still points at this holder.
 */
package app.guide.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.download.ImageCache;
import app.download.ImageCallback;
import app.guide.model.TextGuideEntry;
import app.resources.id;

import java.io.File;

/**
 * Binds one text guide row and loads its image through ImageCache. Both callbacks post to the
 * image view, so view changes run on the UI thread whatever thread the cache calls from, and only
 * while the row is still bound to this holder.
 */
public class TextGuideHolder implements ImageCallback {
    public TextView sourceView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView imageView;
    public View progressView;
    public View dividerView;

    public ImageCache cache;

    public TextGuideHolder(View row, TextGuideEntry item, ImageCache cache) {
        this.cache = cache;
        sourceView = (TextView) row.findViewById(id.hw_textGuide_txtSource);
        sourceView.setText(item.source);

        titleView = (TextView) row.findViewById(id.hw_textGuide_txtTitle);
        titleView.setText(item.title);

        subtitleView = (TextView) row.findViewById(id.hw_textGuide_txtSubtitle);
        subtitleView.setText(item.subtitle);

        imageView = (ImageView) row.findViewById(id.hw_textGuide_imgImage);

        progressView = row.findViewById(id.hw_textGuide_layProgress);
        dividerView = row.findViewById(id.hw_textGuide_sectionDivider);
        // A recycled row takes its new holder, so a load still pending for the old one is ignored.
        imageView.setTag(this);

        // TextUtils.isEmpty treats null and an empty string alike, so both take the no-image
        // branch.
        if (!TextUtils.isEmpty(item.image)) {
            dividerView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            // The image view keeps its previous visibility until a callback runs, because only
            // onFileReady sets it to VISIBLE.
            cache.load(item.image, this);
        } else {
            progressView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFileReady(final File downloaded) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                if (imageView.getTag() != TextGuideHolder.this)
                    return;
                // A null or missing file is handled the same way as an error.
                if (downloaded != null && downloaded.exists()) {
                    progressView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    showBitmap(downloaded);
                } else {
                    hideLoadingViews();
                }
            }
        });
    }

    public final void showBitmap(File downloaded) {
        // decodeFile returns null for a file it can't decode, which leaves the image view empty.
        Bitmap bmp = BitmapFactory.decodeFile(downloaded.getAbsolutePath());
        imageView.setImageBitmap(bmp);
        // Adjusting view bounds lets the view's height follow the bitmap's aspect ratio, and
        // requestLayout makes the row measure itself again at the new size.
        imageView.setAdjustViewBounds(true);
        imageView.requestLayout();
    }

    @Override
    public void onError(Exception e) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                if (imageView.getTag() == TextGuideHolder.this)
                    hideLoadingViews();
            }
        });
    }

    private void hideLoadingViews() {
        progressView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
    }
}
