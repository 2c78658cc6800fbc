/*
 * Re-exports ten string resource ids from the generated R under identical names, so other code can
 * refer to them through this class. Each value is an id, not text: the string comes from a
 * getString call on Resources or a Context.
 */
package app.keys;

import com.drabedex.home.workouts.R;

/**
 * String ids the code reads through this class, set from the generated R.
 */
public final class KeyIds {
    /**
     * Generated ids can differ between builds, so persist the resolved text, not these ints.
     */
    public static final int jl_wcg_IrArfFtouVtregwl = R.string.jl_wcg_IrArfFtouVtregwl;
    public static final int jl_wcg_IrPfbVgbikdn3Mwlygc = R.string.jl_wcg_IrPfbVgbikdn3Mwlygc;
    public static final int jl_wcg_IrPfbVgbikdn6Mwlygc = R.string.jl_wcg_IrPfbVgbikdn6Mwlygc;
    public static final int jl_wcg_IrShnnfkbqcePpwVjqcwbn = R.string.jl_wcg_IrShnnfkbqcePpwVjqcwbn;
    public static final int jl_wcg_IrShnnfkbqcePpwVjqcwbnWsjjAde = R.string.jl_wcg_IrShnnfkbqcePpwVjqcwbnWsjjAde;
    public static final int uzu_bqqfavsAdu_l2 = R.string.uzu_bqqfavsAdu_l2;
    public static final int uzu_nzm_3wcatjc = R.string.uzu_nzm_3wcatjc;
    public static final int uzu_nzm_6wcatjc = R.string.uzu_nzm_6wcatjc;
    public static final int uzu_nzm_rdoadcvept = R.string.uzu_nzm_rdoadcvept;
    public static final int uzu_nzm_rdoadcveptwurpyir = R.string.uzu_nzm_rdoadcveptwurpyir;
}
