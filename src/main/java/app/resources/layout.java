/*
 * Holds two R.layout ids under their resource names; like id, its lowercase name mirrors a nested
 * class of R.
 */
package app.resources;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class layout {
    public static final int promo_row_guide_text = R.layout.promo_row_guide_text;
    public static final int promo_row_guide_youtubevideo = R.layout.promo_row_guide_youtubevideo;
}
