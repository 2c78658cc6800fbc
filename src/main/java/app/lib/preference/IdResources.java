/*
 * Three view ids for a language selector row, named for a check control, a flag image and a state
 * text, each found with findViewById on the inflated row.
 */
package app.lib.preference;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class IdResources {
    public static final int rowLanguageSelector_chkLanguage = R.id.rowLanguageSelector_chkLanguage;
    public static final int rowLanguageSelector_imgFlag = R.id.rowLanguageSelector_imgFlag;
    public static final int rowLanguageSelector_txtLanguageState = R.id.rowLanguageSelector_txtLanguageState;
}
