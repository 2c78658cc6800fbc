/*
 * Nine view ids read with findViewById in this package's layouts; common names like title, list
 * and price live in the app-wide id space and may also appear in other layouts.
 */
package app.purchase.res;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class IdRes {
    public static final int cagknas = R.id.cagknas;
    public static final int description = R.id.description;
    public static final int error_textview = R.id.error_textview;
    public static final int list = R.id.list;
    public static final int moreInfo = R.id.moreInfo;
    public static final int price = R.id.price;
    public static final int screen_wait = R.id.screen_wait;
    public static final int state_button = R.id.state_button;
    public static final int title = R.id.title;
}
