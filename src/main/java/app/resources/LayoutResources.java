/*
 * Holds two R.layout ids as static final ints named exactly like the resources, with no other
 * members.
 */
package app.resources;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class LayoutResources {
    public static final int promo_fragment_guide_video_details = R.layout.promo_fragment_guide_video_details;
    public static final int promo_fragment_guides_list = R.layout.promo_fragment_guides_list;
}
