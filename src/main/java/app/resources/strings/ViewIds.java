/*
 * Copies eleven R.id values into static final ints with the same names, despite the package name.
 * Lookups made with these fields behave exactly like lookups with R.id.
 */
package app.resources.strings;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class ViewIds {
    public static final int cxMainCoordinatorLayout = R.id.cxMainCoordinatorLayout;
    /**
     * The ttsSelection_ fields are independent ids. Each one must exist in the layout the lookup
     * runs against; otherwise findViewById returns null for it.
     */
    public static final int ttsSelection_divider1 = R.id.ttsSelection_divider1;
    public static final int ttsSelection_divider2 = R.id.ttsSelection_divider2;
    public static final int ttsSelection_divider3 = R.id.ttsSelection_divider3;
    public static final int ttsSelection_dividerVoices = R.id.ttsSelection_dividerVoices;
    public static final int ttsSelection_lstInstalledLanguages = R.id.ttsSelection_lstInstalledLanguages;
    public static final int ttsSelection_lstTtsEngine = R.id.ttsSelection_lstTtsEngine;
    public static final int ttsSelection_lstVoices = R.id.ttsSelection_lstVoices;
    public static final int ttsSelection_prfOpenDeviceTtsSettings = R.id.ttsSelection_prfOpenDeviceTtsSettings;
    public static final int ttsSelection_prfTtsLanguageData = R.id.ttsSelection_prfTtsLanguageData;
    public static final int ttsSelection_sepTtsEngine = R.id.ttsSelection_sepTtsEngine;
}
