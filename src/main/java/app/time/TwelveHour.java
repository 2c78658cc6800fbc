/*
 * Converts a 24-hour clock hour to a 12-hour value with an am/pm flag, and supplies the locale's
 * AM and PM labels, which are loaded once and cached.
 */
package app.time;

import java.text.DateFormatSymbols;

public class TwelveHour {

    /** Hour on the 12-hour clock */
    public int hour;
    /** true for am, false for pm */
    public boolean am;

    public TwelveHour(int hour, boolean am) {
        this.hour = hour;
        this.am = am;
    }

    public static TwelveHour fromHour(int hour) {
        // Midnight (0) maps to 12 am and noon to 12 pm, and later hours subtract 12, so 15 becomes
        // 3 pm.
        if (hour == 0) {
            return new TwelveHour(12, true);
        }
        if (hour > 0 && hour < 12) {
            return new TwelveHour(hour, true);
        }
        if (hour == 12) {
            return new TwelveHour(hour, false);
        }
        return new TwelveHour(hour - 12, false);
    }

    public static String pmLabel;
    public static String amLabel;

    public static String getPmLabel() {
        if (pmLabel == null) {
            // DateFormatSymbols for the default locale lists AM at index 0 and PM at index 1. Both
            // labels are cached together, so either getter fills both.
            String[] result = new DateFormatSymbols().getAmPmStrings();
            pmLabel = result[1];
            amLabel = result[0];
        }
        return pmLabel;
    }

    public static String getAmLabel() {
        if (amLabel == null) {
            String[] result = new DateFormatSymbols().getAmPmStrings();
            pmLabel = result[1];
            amLabel = result[0];
        }
        return amLabel;
    }
}
