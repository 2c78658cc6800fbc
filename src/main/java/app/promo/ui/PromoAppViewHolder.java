/*
 * Shows one promoted app in a list, either as a downloaded image or as a row of fixed app info. A
 * download reports back through onFileReady or onError. Both move to the UI thread and then either
 * reveal the image layout or call bindPromo, which fills or reuses a single PromoAppRow in
 * controlLayout. Clicking the image opens the store page for promoApp, with referrer parameters
 * from AppWallFactory. The constructor never sets promoApp, so the owner must assign it before a
 * click or a callback arrives.
 */
package app.promo.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ImageCallback;
import app.promo.appwall.AppWallFactory;
import app.selrelin.ui.MoreAppsLoader;
import app.selrelin.model.AppItem;
import app.promo.DrawableIds;
import app.promo.StringIds;
import app.promo.ViewIds;
import app.promo.view.PromoAppInfo;
import app.promo.view.PromoAppRow;
import app.referrer.ReferrerParams;

import java.io.File;

/**
 * View holder for promoted app item.
 * When the image file is ready, the {@link ImageView} is shown; otherwise
 * the {@link PromoAppRow} with the app info is shown.
 */
public class PromoAppViewHolder extends RecyclerView.ViewHolder implements ImageCallback, View.OnClickListener {

	public final FragmentActivity activity;
	/**
	 * Read by onClick and by both download callbacks. It is null until the owner sets it, because
	 * neither the constructor nor bindPromo assigns it.
	 */
	public AppItem promoApp;
	public final ImageView imageView;
	public final ProgressBar progressBar;
	public final FrameLayout controlLayout;
	public final ViewGroup imageLayout;

	public MoreAppsLoader callback;
	/**
	 * Only read by bindPromo, which passes it to setDarkTheme on the row. Nothing in this class
	 * sets it.
	 */
	public boolean ready;

	public PromoAppViewHolder(View view, MoreAppsLoader cb) {
		super(view);
		// Taken from the loader once and used both as the Context for store intents and to post UI
		// work. Both callbacks skip all work when it is null.
		activity = cb.getActivity();
		this.callback = cb;
		imageView = view.findViewById(ViewIds.image);
		// Only the image gets this listener, so the info row shown by bindPromo opens nothing
		// through this holder.
		imageView.setOnClickListener(this);
		progressBar = view.findViewById(ViewIds.progress);
		controlLayout = view.findViewById(ViewIds.promo_control_layout);
		imageLayout = view.findViewById(ViewIds.promo_image_layout);
	}

	/**
	 * Resets the holder to the info-row state, then picks fixed display data by a case-insensitive
	 * match of packageId against eight packages. packageId must be non-null. An unknown id leaves
	 * appInfo null, so only the visibility changes run and any existing row keeps its earlier
	 * data.
	 */
	public final void bindPromo(AppItem promoApp, Context context) {
		// Hiding the image and the spinner first matters when a recycled holder last showed an
		// image.
		imageLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		controlLayout.setVisibility(View.VISIBLE);

		PromoAppInfo appInfo = null;

		if (promoApp.packageId.equalsIgnoreCase("com.drabedex.sportstracker")) {
			appInfo = new PromoAppInfo();
			appInfo.iconResId = DrawableIds.icon_st;
			appInfo.name = context.getString(StringIds.promo_st_app_name);
			appInfo.description = context.getString(StringIds.promo_st_app_name_description);
			appInfo.rating = 4.34;
			appInfo.downloadsText = "250 000+";
			appInfo.packageName = "com.drabedex.sportstracker";
		} else if (promoApp.packageId.equalsIgnoreCase("com.drabedex.a6w")) {
			appInfo = new PromoAppInfo();
			appInfo.iconResId = DrawableIds.icon_a6w;
			appInfo.name = context.getString(StringIds.promo_a6w_app_name);
			appInfo.description = context.getString(StringIds.promo_a6w_app_name_description);
			appInfo.rating = 4.15;
			appInfo.downloadsText = "35 000 000+";
			appInfo.packageName = "com.drabedex.a6w";
		} else if (promoApp.packageId.equalsIgnoreCase("com.drabedex.abs.ii")) {
			appInfo = new PromoAppInfo();
			appInfo.iconResId = DrawableIds.icon_abs;
			appInfo.name = context.getString(StringIds.promo_abs_app_name);
			appInfo.description = context.getString(StringIds.promo_abs_app_name_description);
			appInfo.rating = 4.09;
			appInfo.downloadsText = "2 100 000+";
			appInfo.packageName = "com.drabedex.abs.ii";
		} else if (promoApp.packageId.equalsIgnoreCase("com.drabedex.hiit")) {
			appInfo = new PromoAppInfo();
			appInfo.iconResId = DrawableIds.icon_hiit;
			appInfo.name = context.getString(StringIds.promo_hiit_app_name);
			appInfo.description = context.getString(StringIds.promo_hiit_app_name_description);
			appInfo.rating = 3.82;
			appInfo.downloadsText = "2 800 000+";
			appInfo.packageName = "com.drabedex.hiit";
		} else if (promoApp.packageId.equalsIgnoreCase("com.drabedex.dailymeasurements")) {
			appInfo = new PromoAppInfo();
			appInfo.iconResId = DrawableIds.icon_bm;
			appInfo.name = context.getString(StringIds.promo_bmi_app_name);
			appInfo.description = context.getString(StringIds.promo_bmi_app_name_description);
			appInfo.rating = 4.08;
			appInfo.downloadsText = "2 000+";
			appInfo.packageName = "com.drabedex.bmicalculator";
		} else if (promoApp.packageId.equalsIgnoreCase("com.drabedex.alarmclock")) {
			appInfo = new PromoAppInfo();
			appInfo.iconResId = DrawableIds.icon_alarmclock;
			appInfo.name = context.getString(StringIds.promo_alarmclock_app_name);
			appInfo.description = context.getString(StringIds.promo_alarmclock_app_name_description);
			appInfo.rating = 4.15;
			appInfo.downloadsText = "1 300 000+";
			appInfo.packageName = "com.drabedex.alarmclock";
		} else if (promoApp.packageId.equalsIgnoreCase("com.drabedex.hourlychime")) {
			appInfo = new PromoAppInfo();
			appInfo.iconResId = DrawableIds.icon_chime;
			appInfo.name = context.getString(StringIds.promo_hourlychime_app_name);
			appInfo.description = context.getString(StringIds.promo_hourlychime_app_name_description);
			appInfo.rating = 4.08;
			appInfo.downloadsText = "385 000+";
			appInfo.packageName = "com.drabedex.hourlychime";
		} else if (promoApp.packageId.equalsIgnoreCase("com.drabedex.home.workouts")) {
			appInfo = new PromoAppInfo();
			appInfo.iconResId = DrawableIds.icon_hw;
			appInfo.name = context.getString(StringIds.promo_hw_app_name);
			appInfo.description = context.getString(StringIds.promo_hw_app_name_description);
			appInfo.rating = 4.33;
			appInfo.downloadsText = "1 000 000+";
			appInfo.packageName = "com.drabedex.home.workouts";
		}
		if (appInfo != null) {
			// The first bind adds one PromoAppRow, and later binds reuse child 0, so rebinding a
			// recycled holder never stacks rows. Child 0 must be a PromoAppRow, or the cast throws
			// ClassCastException.
			if (controlLayout.getChildCount() == 0) {
				PromoAppRow promoAppRow = new PromoAppRow(context, null);
				promoAppRow.setDarkTheme(ready);
				promoAppRow.setAppInfo(appInfo);
				controlLayout.addView(promoAppRow);
			} else {
				PromoAppRow promoAppRow = (PromoAppRow) controlLayout.getChildAt(0);
				promoAppRow.setDarkTheme(ready);
				promoAppRow.setAppInfo(appInfo);
			}
		}
	}

	/**
	 * Decodes the whole file at full size on the calling thread. If decoding fails, decodeFile
	 * returns null and the view is cleared rather than falling back to the row. adjustViewBounds
	 * keeps the bitmap's aspect ratio, and requestLayout re-measures for the new height.
	 */
	public final void showImage(File imageFile) {
		Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		imageView.setImageBitmap(myBitmap);
		imageView.setAdjustViewBounds(true);
		imageView.requestLayout();
	}

	/**
	 * The referrer comes from the hosting app's package, then the medium is overridden so that
	 * image clicks differ from the default app wall medium.
	 */
	@Override public void onClick(View v) {
		ReferrerParams referrerParams = new AppWallFactory().create(activity);
		referrerParams.medium = "imageappwall";
		String referrer = referrerParams.buildReferrer();

		try {
			// The referrer string is concatenated directly after the package id, here and in the
			// web fallback.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + promoApp.packageId + referrer)));
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
					.append(promoApp.packageId)
					.append(referrer)
					.toString())));
		}
	}

	/**
	 * Views are touched only inside runOnUiThread, so the callback may arrive on any thread.
	 * Nothing happens once the activity is gone or finishing.
	 */
	@Override public void onFileReady(File readyFile) {
		final File fileReady = readyFile;
		if (activity != null && !activity.isFinishing()) {
			activity.runOnUiThread(new Runnable() {
				@Override public void run() {
					// A null or deleted file is treated like a failed download and falls back to
					// the info row.
					if (fileReady != null && fileReady.exists()) {
						progressBar.setVisibility(View.GONE);
						controlLayout.setVisibility(View.GONE);
						imageLayout.setVisibility(View.VISIBLE);
						showImage(fileReady);
					} else {
						bindPromo(promoApp, activity);
					}
				}
			});
		}
	}

	/**
	 * The exception is ignored, so every error gives the same info-row fallback as a missing file.
	 */
	@Override public void onError(final Exception e) {
		if (activity != null && !activity.isFinishing()) {
			activity.runOnUiThread(new Runnable() {
				@Override public void run() {
					bindPromo(promoApp, activity);
				}
			});
		}
	}
}
