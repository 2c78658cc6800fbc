/*
 * Formats durations as clock strings such as H:MM:SS, with optional zero padding and a millisecond
 * suffix. formatClock splits the value and pads each part; formatSeconds, formatMillis and
 * formatMillisDetailed fix its flags or append the milliseconds part.
 */
package app.time;

import app.util.TextBuilder;

import java.util.Locale;

public class TimeFormatter {

    /**
     * Formats seconds value to clock
     * @param seconds value
     * @param omitZero If true then the minutes part is left out when hours and minutes are zero
     * @return string
     */
    public static String formatClock(int seconds, boolean omitZero, boolean nicePrefix) {
        long hours, minutes, secs;
        // Splits the value into hours, minutes and seconds; 3725 gives 1, 2 and 5.
        if (seconds >= 3600) {
            hours = seconds / 3600;
            seconds -= (hours * 3600);
        } else {
            hours = 0;
        }

        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds -= (minutes * 60);
        } else {
            minutes = 0;
        }

        secs = seconds;

        StringBuilder str = new StringBuilder();
        if (hours > 0) {
            // With nicePrefix, hours below 10 get a leading zero, so 3725 becomes "01:02:05".
            if (nicePrefix && hours < 10) {
                str.append(TextBuilder.newBuilder("0").append(Long.toString(hours)).append(":").toString());
            } else {
                str.append(Long.toString(hours) + ":");
            }
        }

        if (hours == 0 && minutes == 0) {
            if (!omitZero) {
                if (nicePrefix) {
                    str.append("00:");
                } else {
                    str.append("0:");
                }
            }
        } else {
            if (minutes < 10) {
                // Minutes are padded whenever hours are shown, so an hour part is never followed
                // by a single-digit minute.
                if (nicePrefix || hours > 0) {
                    str.append(TextBuilder.newBuilder("0").append(Long.toString(minutes)).append(":").toString());
                } else {
                    str.append(Long.toString(minutes) + ":");
                }
            } else {
                str.append(Long.toString(minutes) + ":");
            }
        }

        if (secs < 10) {
            // Seconds are padded whenever a minutes or hours part precedes them; 65 without
            // nicePrefix gives "1:05".
            if (nicePrefix || minutes > 0 || hours > 0) {
                str.append(TextBuilder.newBuilder("0").append(Long.toString(secs)).toString());
            } else {
                str.append(Long.toString(secs));
            }
        } else {
            str.append(Long.toString(secs));
        }
        return str.toString();
    }

    public static String formatSeconds(int seconds) {
        return formatClock(seconds, false, true);
    }

    public static String formatMillis(long timeMillis) {
        return formatMillisDetailed(timeMillis, true, false);
    }

    public static String formatMillisDetailed(long timeMillis, boolean nicePrefix, boolean omitZeroMillis) {
        // Whole seconds are formatted with the minutes part kept; 61250 ms with nicePrefix becomes
        // "01:01" and then "01:01.250".
        int seconds = (int) (timeMillis / 1000);
        String result = formatClock(seconds, false, nicePrefix);
        long millis = timeMillis % 1000;
        if (millis == 0) {
            if (omitZeroMillis) {
                return result;
            } else {
                return TextBuilder.concat(result, ".000");
            }
        } else {
            // milliseconds always take three digits, as in ".000"
            return (result + "." + String.format(Locale.US, "%03d", millis));
        }
    }
}
