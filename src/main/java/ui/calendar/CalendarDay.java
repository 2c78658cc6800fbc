/*
 * Per-cell state for one calendar day: selection, marking, the enabled flag and an optional event
 * id with its timestamp.
 */
package ui.calendar;

import android.content.Context;

import app.security.CommonUtils;

public class CalendarDay {
    public boolean selected;
    public boolean marked;
    public boolean hasEvent;
    public int eventId;
    public long timeMillis;
    public boolean enabled;

    public CalendarDay(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The label is the formatted date, then ": ", then the raw millisecond value.
     */
    public String formatTitle(Context context) {
        return CommonUtils.formatDate(this.timeMillis, context) + ": " + this.timeMillis;
    }

    /**
     * Sets hasEvent; enabled, selected and marked keep their default false.
     */
    public CalendarDay(int eventId, long timeMillis) {
        this.hasEvent = true;
        this.eventId = eventId;
        this.timeMillis = timeMillis;
    }
}
