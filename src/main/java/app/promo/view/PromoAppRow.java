/*
 * Shows one promoted app as a row and opens its store page when tapped. The constructor inflates
 * the row layout into this LinearLayout and caches the child views. setAppInfo copies a
 * PromoAppInfo into those views and installs the click handler, and setDarkTheme picks the star
 * image set. Both setters end in updateRatingStars, which does nothing until app info is present.
 * The theme can therefore be set before or after the info, and the stars still end up matching
 * both.
 */
package app.promo.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.promo.DrawableIds;
import app.promo.LayoutIds;
import app.promo.StringIds;
import app.promo.ViewIds;
import app.promo.appwall.AppWallFactory;
import app.referrer.ReferrerParams;
import app.util.TextBuilder;

public class PromoAppRow extends LinearLayout
{
	public PromoAppInfo promoAppInfo;
	public boolean darkTheme;
	public ViewGroup mainLayout;
	public ImageView iconImage;
	public TextView nameText;
	public TextView descriptionText;
	public TextView ratingText;
	public ImageView rating5Image;
	public TextView downloadsText;

	/**
	 * Until updateRatingStars first runs with app info, all five stars show the light-theme full
	 * star image set in this constructor.
	 */
	public PromoAppRow(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Passing this as root attaches the inflated views to this row, which is what lets the
		// findViewById calls below find them.
		layoutInflater.inflate(LayoutIds.row_promo_apps, this);

		mainLayout = (ViewGroup) findViewById(ViewIds.rowPromo_layMain);
		iconImage = (ImageView) findViewById(ViewIds.rowPromo_imgIcon);
		nameText = (TextView) findViewById(ViewIds.rowPromo_txtAppName);
		descriptionText = (TextView) findViewById(ViewIds.rowPromo_txtAppDescription);
		ratingText = (TextView) findViewById(ViewIds.rowPromo_txtRating);
		// Only the fifth star varies with the rating, so it alone is kept in a field.
		rating5Image = (ImageView) findViewById(ViewIds.rowPromo_imgRating5);
		downloadsText = (TextView) findViewById(ViewIds.rowPromo_txtDownloads);

		((ImageView) findViewById(ViewIds.rowPromo_imgRating1))
		 .setImageResource(DrawableIds.rate_star_small_on_holo_light);
		((ImageView) findViewById(ViewIds.rowPromo_imgRating2))
		 .setImageResource(DrawableIds.rate_star_small_on_holo_light);
		((ImageView) findViewById(ViewIds.rowPromo_imgRating3))
		 .setImageResource(DrawableIds.rate_star_small_on_holo_light);
		((ImageView) findViewById(ViewIds.rowPromo_imgRating4))
		 .setImageResource(DrawableIds.rate_star_small_on_holo_light);
		((ImageView) findViewById(ViewIds.rowPromo_imgRating5))
		 .setImageResource(DrawableIds.rate_star_small_on_holo_light);
	}

	public void setDarkTheme(boolean darkTheme)
	{
		this.darkTheme = darkTheme;
		updateRatingStars();
	}

	/**
	 * @return <b>null</b> if no app info is set
	 */
	public PromoAppInfo getPromoAppInfo()
	{
		return promoAppInfo;
	}

	public void setAppInfo(final PromoAppInfo promoAppInfo)
	{
		this.promoAppInfo = promoAppInfo;

		// The argument must be non-null, since its fields are read here after the field above has
		// already been replaced.
		iconImage.setImageResource(promoAppInfo.iconResId);
		nameText.setText(promoAppInfo.name);
		descriptionText.setText(promoAppInfo.description);
		// Shows the raw double, e.g. 4.5 as "4.5" and 4.0 as "4.0".
		ratingText.setText(Double.toString(promoAppInfo.rating));
		// E.g. "1M" becomes "1M" plus a space and the downloads string; string concatenation
		// writes a null downloadsText as "null".
		downloadsText.setText(promoAppInfo.downloadsText + " " + getContext().getString(StringIds.downloads));

		// Each call replaces the previous listener; inside it promoAppInfo is the final parameter,
		// not the field, so a tap opens the app passed to this call.
		mainLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AppWallFactory appWallFactory = new AppWallFactory();
				ReferrerParams referrerParams = appWallFactory.create(getContext());
				// medium is set after create and before buildReferrer so that the built referrer
				// string carries "appwall".
				referrerParams.medium = "appwall";
				String referrerString = referrerParams.buildReferrer();
				try
				{
					// market: is tried first. If no activity handles it, startActivity throws
					// ActivityNotFoundException and the same id and referrer go to the https Play
					// Store page instead.
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri
					 .parse("market://details?id=" + promoAppInfo.packageName + referrerString)));
				}
				catch (ActivityNotFoundException e)
				{
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri
					 .parse(TextBuilder.begin("https://play.google.com/store/apps/details?id=").append(promoAppInfo.packageName)
					  .append(referrerString).toString())));
				}
			}
		});

		updateRatingStars();
	}

	public final void updateRatingStars()
	{
		// Returning early while no app info is set is what lets setDarkTheme be called before
		// setAppInfo.
		if (promoAppInfo == null || rating5Image == null)
			return;

		// A rating of exactly 0 shows five empty stars rather than four full ones.
		if (promoAppInfo.rating == 0)
		{
			int starOffImage;
			if (darkTheme)
				starOffImage = DrawableIds.rate_star_small_off_holo_dark;
			else
				starOffImage = DrawableIds.rate_star_small_off_holo_light;
			((ImageView) findViewById(ViewIds.rowPromo_imgRating1)).setImageResource(starOffImage);
			((ImageView) findViewById(ViewIds.rowPromo_imgRating2)).setImageResource(starOffImage);
			((ImageView) findViewById(ViewIds.rowPromo_imgRating3)).setImageResource(starOffImage);
			((ImageView) findViewById(ViewIds.rowPromo_imgRating4)).setImageResource(starOffImage);
			((ImageView) findViewById(ViewIds.rowPromo_imgRating5)).setImageResource(starOffImage);
			return;
		}

		int starOnImage;
		int starOffImage;
		int starHalfOnImage;
		if (darkTheme)
		{
			starOnImage = DrawableIds.rate_star_small_on_holo_dark;
			starOffImage = DrawableIds.rate_star_small_off_holo_dark;
			starHalfOnImage = DrawableIds.rate_star_small_half_holo_dark;
		}
		else
		{
			starOnImage = DrawableIds.rate_star_small_on_holo_light;
			starOffImage = DrawableIds.rate_star_small_off_holo_light;
			starHalfOnImage = DrawableIds.rate_star_small_half_holo_light;
		}

		// Stars one to four are full for any non-zero rating. The fifth is full above 4.75, half
		// from 4.25 to 4.75 inclusive and empty otherwise, e.g. 4.8 gives full, 4.5 half and 3.0
		// empty.
		if (promoAppInfo.rating > 4.75)
			rating5Image.setImageResource(starOnImage);
		else if (promoAppInfo.rating <= 4.75 && promoAppInfo.rating >= 4.25)
			rating5Image.setImageResource(starHalfOnImage);
		else
			rating5Image.setImageResource(starOffImage);

		((ImageView) findViewById(ViewIds.rowPromo_imgRating1)).setImageResource(starOnImage);
		((ImageView) findViewById(ViewIds.rowPromo_imgRating2)).setImageResource(starOnImage);
		((ImageView) findViewById(ViewIds.rowPromo_imgRating3)).setImageResource(starOnImage);
		((ImageView) findViewById(ViewIds.rowPromo_imgRating4)).setImageResource(starOnImage);
	}
}
