/*
 * Feeds a list view with guide entries of two kinds and builds each row by its type. Video rows
 * show the author and summary. They show a flag drawable when the entry's language differs from
 * the device language, and a thumbnail fetched by DefaultImageLoader from a URL chosen by size.
 * Text rows are bound by a new TextGuideHolder. It loads images through an ImageCache kept in a
 * "guides" folder under the external cache, or under the internal cache when the external one is
 * unusable. showText is true by default; when false, the video text views are removed from layout.
 */
package app.guide.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.download.ImageCache;
import app.guide.model.GuideContent;
import app.guide.model.GuideEntry;
import app.guide.model.TextGuideEntry;
import app.guide.model.VideoGuideEntry;
import app.imageloader.DefaultImageLoader;
import app.imageloader.ImageViewTarget;
import app.imageloader.RequestBuilder;
import app.imageloader.UrlImageSource;
import ui.languageselector.LanguageAdapter;
import app.resources.ResourceIds;
import app.resources.id;
import app.resources.layout;
import app.security.CommonUtils;
import app.util.TextBuilder;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GuideAdapter extends BaseAdapter {

    public final List<GuideEntry> items;
    public final LayoutInflater inflater;
    public final DefaultImageLoader imageLoader;
    public Context context;

    public ImageCache cache;
    public boolean showText;

    public GuideAdapter(Context context, GuideContent content, String locale) {
        this.context = context;

        // The adapter uses content.entries itself rather than a copy, so changes to that list
        // change what getCount and getView report.
        this.items = content.entries;
        // the created list is discarded
        new ArrayList<>();

        inflater = LayoutInflater.from(context);

        File cacheDir = context.getExternalCacheDir();
        // The external cache is preferred. A null, missing or non-writable directory falls back to
        // the internal cache.
        if (cacheDir == null || !cacheDir.exists() || !cacheDir.canWrite()) {
            cacheDir = context.getCacheDir();
        }
        File imgCache = new File(cacheDir, "guides");
        if (!imgCache.exists()) {
            imgCache.mkdirs();
        }

        this.cache = new ImageCache(imgCache);

        this.showText = true;

        // The loader is built on the application context, not on the context the adapter was
        // given.
        Context appCtx = context.getApplicationContext();

        imageLoader = new DefaultImageLoader(appCtx);
        // default configurations
        imageLoader.debugEnabled = true;
        imageLoader.cacheEnabled = false;
        imageLoader.loadingEnabled = true;
    }

    @Override
    public int getViewTypeCount() {
        // ListView passes a convertView only between rows of the same type, and each value from
        // getItemViewType must be below this count. So the EntryType ordinals of the rows shown
        // must be 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.ordinal();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GuideEntry guideEntry = items.get(position);
        if (guideEntry.type == GuideEntry.EntryType.VIDEO) {
            final View row;
            VideoGuideEntry entry = (VideoGuideEntry) guideEntry;
            // A recycled convertView here already has the video layout, because rows of each type
            // are kept apart by getItemViewType.
            if (convertView == null) {
                row = inflater.inflate(layout.promo_row_guide_youtubevideo, parent, false);
            } else {
                row = convertView;
            }

            TextView author = (TextView) row.findViewById(id.hw_videoEntry_txtAuthor);
            author.setText(entry.author);
            author.setVisibility(showText ? View.VISIBLE : View.GONE);

            TextView summary = (TextView) row.findViewById(id.hw_videoEntry_txtSummary);
            summary.setText(entry.summary);
            summary.setVisibility(showText ? View.VISIBLE : View.GONE);

            ImageView flagImage = (ImageView) row.findViewById(id.hw_videoEntry_imgFlag);

            // The flag is set only when the device language is non-empty and differs from the
            // entry's language. For example, device en and entry de looks up a drawable in this
            // package named by LanguageAdapter.toCountryCode(de). Otherwise the flag is cleared,
            // so a recycled row shows no old flag.
            if (!TextUtils.isEmpty(Locale.getDefault().getLanguage()) && !Locale.getDefault().getLanguage().equals(entry.language)) {
                try {
                    String countryCode = LanguageAdapter.toCountryCode(entry.language);
                    String packageName = context.getPackageName();
                    int countryId = context.getResources().getIdentifier(countryCode, "drawable", packageName);
                    flagImage.setImageResource(countryId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                flagImage.setImageDrawable(null);
            }

            final ImageView thumbnail = (ImageView) row.findViewById(id.thumbnail);
            final ProgressBar progress = (ProgressBar) row.findViewById(id.thumbnail_progress);
            URL imageUrl = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("https://i1.ytimg.com/vi/");
                sb.append(entry.videoId);
                // The thumbnail size is picked from 150 dp converted to pixels. Up to 120 gives
                // default.jpg, up to 320 gives mqdefault.jpg, and anything larger gives
                // hqdefault.jpg; a result of 300 picks mqdefault.jpg.
                int dp = CommonUtils.dpToPixels(150.0F, context);
                if (dp <= 120) {
                    sb.append("/default.jpg");
                } else if (dp <= 320) {
                    sb.append("/mqdefault.jpg");
                } else {
                    sb.append("/hqdefault.jpg");
                }
                imageUrl = new URL(sb.toString());
            } catch (Exception mue) {

            }
            // Any failure while building the URL leaves imageUrl null. That path shows the
            // placeholder thumbnail and hides the progress bar.
            if (imageUrl != null) {
                progress.setVisibility(View.VISIBLE);
                // The progress bar is made visible before the request starts. The image is
                // centre-cropped into the thumbnail view.
                RequestBuilder rb = imageLoader.createLoader(new UrlImageSource(context, imageUrl, TextBuilder.concat(new StringBuilder(), entry.videoId, ".jpg")));
                rb.centerCrop();
                ThumbnailCallback callback = new ThumbnailCallback(this, progress, thumbnail);
                rb.into(new ImageViewTarget(thumbnail), callback);
            } else {
                progress.setVisibility(View.GONE);
                thumbnail.setImageResource(ResourceIds.loading_thumbnail);
            }

            return row;
        } else if (guideEntry.type == GuideEntry.EntryType.TEXT) {
            TextGuideEntry entry = (TextGuideEntry) guideEntry;
            View row;
            if (convertView == null) {
                row = inflater.inflate(layout.promo_row_guide_text, parent, false);
            } else {
                row = convertView;
            }

            // A new holder binds the row on every call and starts its own image load. The row's
            // image view keeps the latest holder, whose load alone may change the row.
            new TextGuideHolder(row, entry, cache);

            return row;
        }
        // Rows of any other type get convertView back unchanged, which may be null.
        return convertView;
    }
}
