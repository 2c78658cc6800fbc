/*
 * Copies fourteen R.id values into public static final ints named exactly like the ids. The fields
 * carry no behaviour, so a lookup with one of them returns the same view as one with R.id would.
 */
package app.resources;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class IdResources {
    /**
     * container is a generic id that more than one layout may use. findViewById returns the first
     * match in whichever view hierarchy it is called on.
     */
    public static final int container = R.id.container;
    public static final int guidesList_cardInfo = R.id.guidesList_cardInfo;
    public static final int guidesList_layProgressable = R.id.guidesList_layProgressable;
    public static final int guidesList_list = R.id.guidesList_list;
    public static final int guidesList_txtClose = R.id.guidesList_txtClose;
    public static final int guidesList_txtInfo = R.id.guidesList_txtInfo;
    public static final int guidesList_viewAdditionalActionBar = R.id.guidesList_viewAdditionalActionBar;
    public static final int hw_guideDetails_gridFollow = R.id.hw_guideDetails_gridFollow;
    public static final int hw_guideDetails_imgLanguageFlag = R.id.hw_guideDetails_imgLanguageFlag;
    public static final int hw_guideDetails_layRecommendWorkouts = R.id.hw_guideDetails_layRecommendWorkouts;
    public static final int hw_guideDetails_txtAuthor = R.id.hw_guideDetails_txtAuthor;
    public static final int hw_guideDetails_txtDescription = R.id.hw_guideDetails_txtDescription;
    public static final int hw_guideDetails_txtRecommendedWorkouts = R.id.hw_guideDetails_txtRecommendedWorkouts;
    public static final int hw_guideDetails_ytPlayer = R.id.hw_guideDetails_ytPlayer;
}
