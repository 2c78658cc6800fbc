/*
 * Copies the RippleEffect styleable array and its attribute indexes from R into final fields. Each
 * index is a position in RippleEffect, so a TypedArray obtained with that array is read at these
 * positions.
 */
package ui;

import com.drabedex.home.workouts.R;

/**
 * Styleable attribute arrays and indexes the code reads through this class, set from the generated R.
 */
public final class RippleAttrs {
    public static final int[] RippleEffect = R.styleable.RippleEffect;
    public static final int RippleEffect_rippleAnimPositionFromTouch = R.styleable.RippleEffect_rippleAnimPositionFromTouch;
    public static final int RippleEffect_rippleEffectColor = R.styleable.RippleEffect_rippleEffectColor;
    public static final int RippleEffect_rippleFlat = R.styleable.RippleEffect_rippleFlat;
    public static final int RippleEffect_rippleShape = R.styleable.RippleEffect_rippleShape;
    public static final int RippleEffect_rippleShapeColor = R.styleable.RippleEffect_rippleShapeColor;
    public static final int RippleEffect_rippleShapeShadow = R.styleable.RippleEffect_rippleShapeShadow;
}
