/*
 * Builds the referrer parameters for store links opened from the app wall, choosing the source
 * from the running app's own package name.
 */
package app.promo.appwall;

import android.content.Context;

import app.referrer.ReferrerParams;

/**
 * Фабрика реферраллов для перехода по appwall
 */
public class AppWallFactory
{
    /**
     * Each of eight exact, case-sensitive package matches gets its own source, all with the same
     * "cpi" second argument. equals is called on the literal, so a null package name reaches the
     * fallback instead of throwing.
     */
    public ReferrerParams create(Context context) {
        final ReferrerParams params;

        final String pkg = context.getPackageName();

        if ("com.drabedex.a6w".equals(pkg)) {
            params = new ReferrerParams("a6wpromo", "cpi");
        } else if ("com.drabedex.hiit".equals(pkg)) {
            params = new ReferrerParams("hiitpromo", "cpi");
        } else if ("com.drabedex.alarmclock".equals(pkg)) {
            params = new ReferrerParams("alarmclockpromo", "cpi");
        } else if ("com.drabedex.abs.ii".equals(pkg)) {
            params = new ReferrerParams("absiipromo", "cpi");
        } else if ("com.drabedex.bmi.calculator".equals(pkg)) {
            params = new ReferrerParams("bmipromo", "cpi");
        } else if ("com.drabedex.home.workouts".equals(pkg)) {
            params = new ReferrerParams("hwpromo", "cpi");
        } else if ("com.drabedex.sportstracker".equals(pkg)) {
            params = new ReferrerParams("stpromo", "cpi");
        } else if ("com.drabedex.dailymeasurements".equals(pkg)) {
            params = new ReferrerParams("bm", "cpi");
        } else {
            // Any package not matched, including one that differs only in letter case, gets this
            // fallback source.
            params = new ReferrerParams("caynaxpromo", "cpi");
        }
        // The medium is set once, after the branches, so every result carries "appwall". A caller
        // may overwrite it, as PromoAppViewHolder.onClick does.
        params.medium = "appwall";
        return params;
    }
}
