/*
 * Re-exports the TaskCountDown styleable array and its attribute indexes from the generated R, so
 * the countdown view code can read its XML attributes by constant.
 */
package app.core.countdown.styles;

import com.drabedex.home.workouts.R;

/**
 * Styleable attribute arrays and indexes the code reads through this class, set from the generated R.
 */
public final class Styleables {
    /**
     * This is the array that gets passed to obtainStyledAttributes; each index below selects one
     * entry of the returned TypedArray, so the indexes only make sense together with this array.
     */
    public static final int[] TaskCountDown = R.styleable.TaskCountDown;
    public static final int TaskCountDown_bigTextHeight = R.styleable.TaskCountDown_bigTextHeight;
    public static final int TaskCountDown_circleBackground = R.styleable.TaskCountDown_circleBackground;
    public static final int TaskCountDown_circleBackgroundColor = R.styleable.TaskCountDown_circleBackgroundColor;
    public static final int TaskCountDown_circleColor = R.styleable.TaskCountDown_circleColor;
    public static final int TaskCountDown_circleDot = R.styleable.TaskCountDown_circleDot;
    public static final int TaskCountDown_circleProgress = R.styleable.TaskCountDown_circleProgress;
    public static final int TaskCountDown_smallTextHeight = R.styleable.TaskCountDown_smallTextHeight;
    public static final int TaskCountDown_strokeWidth = R.styleable.TaskCountDown_strokeWidth;
    public static final int TaskCountDown_textColor = R.styleable.TaskCountDown_textColor;
}
