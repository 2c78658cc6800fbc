/*
 * Copies string resource ids from the generated R.string class into public static final int
 * fields, so other code reads each id through StringIds. The class holds no state and defines no
 * methods.
 */
package app.kit.workouts.main.res;

import com.drabedex.home.workouts.R;

/**
 * String ids the code reads through this class, set from the generated R.
 */
public final class StringIds {
    /**
     * Each field takes the id of the R.string entry with exactly the same name, so renaming or
     * removing that string resource stops this class from compiling.
     */
    public static final int em_ecbrnmqg_arzbkrafgwlLzxuhaio = R.string.em_ecbrnmqg_arzbkrafgwlLzxuhaio;
    public static final int em_ecbrnmqg_uk_FwaleazcjmMcqe = R.string.em_ecbrnmqg_uk_FwaleazcjmMcqe;
    public static final int em_ecbrnmqg_uk_FwaleazcjmMcqeSecoprk = R.string.em_ecbrnmqg_uk_FwaleazcjmMcqeSecoprk;
    public static final int em_ecbrnmqg_uk_HkseAabgtmBoe = R.string.em_ecbrnmqg_uk_HkseAabgtmBoe;
    public static final int em_ecbrnmqg_uk_HkseAabgtmBoeSwwccgy = R.string.em_ecbrnmqg_uk_HkseAabgtmBoeSwwccgy;
    public static final int em_ecbrnmqg_uk_agtpSazcjmOb = R.string.em_ecbrnmqg_uk_agtpSazcjmOb;
    public static final int em_ecbrnmqg_uk_agtpSazcjmObSuowqtn = R.string.em_ecbrnmqg_uk_agtpSazcjmObSuowqtn;
    public static final int em_ecbrnmqg_uuoTcqlqrLydneh = R.string.em_ecbrnmqg_uuoTcqlqrLydneh;
    public static final int em_ecbrnmqg_uuohIctqpnyhd = R.string.em_ecbrnmqg_uuohIctqpnyhd;
    public static final int jl_dcarfqdAcpnssciial = R.string.jl_dcarfqdAcpnssciial;
    public static final int uttfgvexTkpf_UIEpv = R.string.uttfgvexTkpf_UIEpv;
}
