/*
 * Copies six drawable ids from the generated R into constants: one for a loading thumbnail and
 * five for social media promo icons.
 */
package app.resources;

import com.drabedex.home.workouts.R;

/**
 * Drawable ids the code reads through this class, set from the generated R.
 */
public final class ResourceIds {
    public static final int loading_thumbnail = R.drawable.loading_thumbnail;
    /**
     * Each constant holds the same id as the R field it copies, so either one names the same
     * drawable.
     */
    public static final int promo_socialmedia_facebook = R.drawable.promo_socialmedia_facebook;
    public static final int promo_socialmedia_instagram = R.drawable.promo_socialmedia_instagram;
    public static final int promo_socialmedia_snapchat = R.drawable.promo_socialmedia_snapchat;
    public static final int promo_socialmedia_twitter = R.drawable.promo_socialmedia_twitter;
    public static final int promo_socialmedia_web = R.drawable.promo_socialmedia_web;
}
