/*
 * Exposes two array resource ids from R; the arrays' contents are read through the Resources array
 * getters with these ids.
 */
package app.kit.workouts.main.res;

import com.drabedex.home.workouts.R;

/**
 * Array ids the code reads through this class, set from the generated R.
 */
public final class ArrayIds {
    public static final int ckaujizqdTfnnuvqvxozqVyqtog = R.array.ckaujizqdTfnnuvqvxozqVyqtog;
    public static final int ckaujizqdTfnnuvqvxozqWgygCcqe = R.array.ckaujizqdTfnnuvqvxozqWgygCcqe;
}
