/*
 * Four layout ids copied from R, each used with a layout inflater; the field names must stay equal
 * to the resource names R generates.
 */
package app.purchase.res;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class LayoutRes {
    public static final int afk_gsa_cgsdgsdg = R.layout.afk_gsa_cgsdgsdg;
    public static final int afk_gsa_jfasw = R.layout.afk_gsa_jfasw;
    public static final int afk_gsa_jfasw_hafva = R.layout.afk_gsa_jfasw_hafva;
    public static final int df_ffisbnnb_gasdw = R.layout.df_ffisbnnb_gasdw;
}
