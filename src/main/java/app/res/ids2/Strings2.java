/*
 * Exposes string resource ids under the same names, case included, that R.string uses, as public
 * static final ints set when the class is initialized. Callers pass them to getString or a similar
 * call to fetch the text. There are no methods or mutable fields.
 */
package app.res.ids2;

import com.drabedex.home.workouts.R;

/**
 * String ids the code reads through this class, set from the generated R.
 */
public final class Strings2 {
    /**
     * Resource names are case-sensitive, so the mixed-case letters in these field names must match
     * the string resource names exactly, or the reference to R.string fails to compile.
     */
    public static final int em_mzwsyAzd = R.string.em_mzwsyAzd;
    public static final int em_mzwsyAzd_Lkmuphee = R.string.em_mzwsyAzd_Lkmuphee;
    public static final int em_mzwsyAzd_cjosmFodLirjrdAcpVohuxoz = R.string.em_mzwsyAzd_cjosmFodLirjrdAcpVohuxoz;
    public static final int em_mzwsyAzd_cqxjcrt = R.string.em_mzwsyAzd_cqxjcrt;
    public static final int em_mzwsyAzd_dgfundpqp = R.string.em_mzwsyAzd_dgfundpqp;
    public static final int em_mzwsyAzd_ewvq = R.string.em_mzwsyAzd_ewvq;
    public static final int em_mzwsyAzd_fqvbqlUe = R.string.em_mzwsyAzd_fqvbqlUe;
    public static final int em_mzwsyAzd_fqvbqlUeOvFfbopbom = R.string.em_mzwsyAzd_fqvbqlUeOvFfbopbom;
    public static final int em_mzwsyAzd_fqvbqlUeOvTbhdhrr = R.string.em_mzwsyAzd_fqvbqlUeOvTbhdhrr;
    public static final int em_mzwsyAzd_fqxjLxcqlac = R.string.em_mzwsyAzd_fqxjLxcqlac;
    public static final int em_mzwsyAzd_ptslcryPmtghx = R.string.em_mzwsyAzd_ptslcryPmtghx;
    public static final int em_mzwsyAzd_vgbikdn = R.string.em_mzwsyAzd_vgbikdn;
    public static final int em_zydglzdwbn_GuvPra = R.string.em_zydglzdwbn_GuvPra;
    public static final int otng_uynm_AoowdAreEze = R.string.otng_uynm_AoowdAreEze;
    public static final int ppvueirnnxTnb_quvPraEve = R.string.ppvueirnnxTnb_quvPraEve;
    public static final int rgihykwPnvwpyLsdm = R.string.rgihykwPnvwpyLsdm;
    public static final int vgazqtyydAdc = R.string.vgazqtyydAdc;
    public static final int vgazqtyydAdcEpq = R.string.vgazqtyydAdcEpq;
    public static final int yaw_yxn_mkar = R.string.yaw_yxn_mkar;
}
