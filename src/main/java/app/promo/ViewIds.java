/*
 * View ids looked up with findViewById in the promo layouts. They cover an apps container, a text
 * guide with progress, loading text and web view, and the app list. They also cover one promo
 * row's icon, five rating images, texts and main layout.
 */
package app.promo;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class ViewIds {
    public static final int apps_container = R.id.apps_container;
    public static final int hw_textGuide_progress = R.id.hw_textGuide_progress;
    public static final int hw_textGuide_txtLoading = R.id.hw_textGuide_txtLoading;
    public static final int hw_textGuide_webView = R.id.hw_textGuide_webView;
    /**
     * Generic ids like image and progress share the app-wide id space, so other layouts may use
     * them too; findViewById searches only under the view it is called on.
     */
    public static final int image = R.id.image;
    public static final int progress = R.id.progress;
    public static final int promoApps_lstApps = R.id.promoApps_lstApps;
    public static final int promo_control_layout = R.id.promo_control_layout;
    public static final int promo_image_layout = R.id.promo_image_layout;
    public static final int promo_txtSeparator = R.id.promo_txtSeparator;
    public static final int rowPromo_imgIcon = R.id.rowPromo_imgIcon;
    /**
     * Five rating image ids, one per view, so each must be looked up separately.
     */
    public static final int rowPromo_imgRating1 = R.id.rowPromo_imgRating1;
    public static final int rowPromo_imgRating2 = R.id.rowPromo_imgRating2;
    public static final int rowPromo_imgRating3 = R.id.rowPromo_imgRating3;
    public static final int rowPromo_imgRating4 = R.id.rowPromo_imgRating4;
    public static final int rowPromo_imgRating5 = R.id.rowPromo_imgRating5;
    public static final int rowPromo_layMain = R.id.rowPromo_layMain;
    public static final int rowPromo_txtAppDescription = R.id.rowPromo_txtAppDescription;
    public static final int rowPromo_txtAppName = R.id.rowPromo_txtAppName;
    public static final int rowPromo_txtDownloads = R.id.rowPromo_txtDownloads;
    public static final int rowPromo_txtRating = R.id.rowPromo_txtRating;
    public static final int swiperefresh = R.id.swiperefresh;
}
