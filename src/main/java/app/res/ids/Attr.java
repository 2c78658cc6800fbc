/*
 * One theme attribute id; its value comes from resolving it against the current theme.
 */
package app.res.ids;

import com.drabedex.home.workouts.R;

/**
 * Attribute ids the code reads through this class, set from the generated R.
 */
public final class Attr {
    public static final int buttonsPanelBackground = R.attr.buttonsPanelBackground;
}
