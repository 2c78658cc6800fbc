/*
 * Copies eleven R.id values into public static final ints whose names match the resource ids
 * character for character. A view lookup with one of these fields returns the same view as one
 * with R.id.
 */
package app.resources;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class IdRes {
    /**
     * If a view id is renamed in a layout, the build fails here until the right-hand side of the
     * matching field is changed too.
     */
    public static final int app_translate_empty_list = R.id.app_translate_empty_list;
    public static final int app_translate_imgFlag = R.id.app_translate_imgFlag;
    public static final int app_translate_info = R.id.app_translate_info;
    public static final int app_translate_language = R.id.app_translate_language;
    public static final int app_translate_list = R.id.app_translate_list;
    public static final int app_translate_progress = R.id.app_translate_progress;
    public static final int app_translate_progressText = R.id.app_translate_progressText;
    public static final int cxLanguageSelector_btnGoToApp = R.id.cxLanguageSelector_btnGoToApp;
    public static final int cxLanguageSelector_lstLangauge = R.id.cxLanguageSelector_lstLangauge;
    public static final int cxLanguageSelector_toolbar = R.id.cxLanguageSelector_toolbar;
    public static final int listProgressLayout = R.id.listProgressLayout;
}
