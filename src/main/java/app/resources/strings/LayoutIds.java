/*
 * Holds one layout id, equal to R.layout.cx_fragment_ttsengineselection, as a static final int.
 */
package app.resources.strings;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class LayoutIds {
    public static final int cx_fragment_ttsengineselection = R.layout.cx_fragment_ttsengineselection;
}
