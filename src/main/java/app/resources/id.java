/*
 * Copies eleven R.id values into static final ints with the same names. The lowercase class name
 * id matches the nested class R.id. A file that imports this class and also refers to R's nested
 * id class by its simple name must qualify one of them.
 */
package app.resources;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class id {
    public static final int hw_textGuide_imgImage = R.id.hw_textGuide_imgImage;
    public static final int hw_textGuide_layProgress = R.id.hw_textGuide_layProgress;
    public static final int hw_textGuide_sectionDivider = R.id.hw_textGuide_sectionDivider;
    public static final int hw_textGuide_txtSource = R.id.hw_textGuide_txtSource;
    public static final int hw_textGuide_txtSubtitle = R.id.hw_textGuide_txtSubtitle;
    public static final int hw_textGuide_txtTitle = R.id.hw_textGuide_txtTitle;
    public static final int hw_videoEntry_imgFlag = R.id.hw_videoEntry_imgFlag;
    public static final int hw_videoEntry_txtAuthor = R.id.hw_videoEntry_txtAuthor;
    public static final int hw_videoEntry_txtSummary = R.id.hw_videoEntry_txtSummary;
    public static final int thumbnail = R.id.thumbnail;
    public static final int thumbnail_progress = R.id.thumbnail_progress;
}
